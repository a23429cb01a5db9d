/*
 * Static helpers for digit-string codes: predicates test three-, four- and five-digit strings for
 * repeated digits, for digits that differ by one (some methods also count 0 and 9 as neighbours,
 * others do not), for runs around the 0–9 circle, and for whether one string's digits can be drawn
 * from another's. List helpers split, intersect and merge code lists. getCalData combines them,
 * cutting large code lists into 50 batches that pass one by one through the shared executor pool.
 * The nested DanMaTask classes are Callables that keep the codes whose characters match a set
 * number of PreferenceEntry keys, and they read the global AppMain.loginSettings.jiFiveCong flag
 * for every code.
 */
package com.beldelin.cainiuniu.util;

import app.main.AppMain;
import app.model.PreferenceEntry;
import com.beldelin.cainiuniu.adapter.IntKeyExtractor;
import com.beldelin.cainiuniu.host.fivestart.fragment.FilterResultMapper;
import com.beldelin.cainiuniu.host.fragment.FilterMapper;
import com.beldelin.cainiuniu.host.fragment.FilterPredicate;
import com.beldelin.cainiuniu.host.task.Contain_Error_Task;
import com.beldelin.cainiuniu.host.therestart.fragment.NumericValueOperator;
import app.util.IntersectOperator;
import app.util.NumberConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class Util {
    /**
     * One pool of 100 threads, created when the class loads and shared by every caller in the
     * process; getCalData submits its batch tasks here. The field is public and non-final, so
     * other code can replace it.
     */
    public static ExecutorService executor = Executors.newFixedThreadPool(100);

    /**
     * A null list throws NullPointerException from isEmpty rather than returning false.
     */
    public static boolean isNonEmpty(List list) {
        //只要不为空，就返回true
        return !list.isEmpty();
    }

    /**
     * Works in place: retainAll strips from set1 every element not in set2 and returns that same
     * set1 object, so the caller's first set is changed while set2 is left as is. Example: {1,2,3}
     * with {2,3,4} leaves set1 as {2,3}.
     */
    public static HashSet intersect(HashSet set1, HashSet set2) {
        set1.retainAll(set2);
        return set1;
    }

    /**
     * True when the distinct digits of a four-digit string hold exactly one neighbouring pair,
     * with 0 and 9 counted as neighbours. "0955" gives distinct [0,9,5] and only 0-9, so it is
     * true; "0912" gives 0-9, 0-1 and 1-2 and is false; "1357" has no pair and is false. A null
     * string, a wrong length or any character other than an ASCII digit throws
     * IllegalArgumentException.
     */
    public static boolean checkUniqueAdjacentOptimized(String input) {
        if (input == null || input.length() != 4 || !input.matches("\\d{4}")) {
            throw new IllegalArgumentException("必须输入四位数字字符串");
        }

        // 去重并保持顺序
        Set<Character> uniqueChars = new LinkedHashSet<>();
        for (char c : input.toCharArray()) {
            uniqueChars.add(c);
        }

        // A string of one repeated digit such as "7777" leaves one entry and is rejected before
        // any pair is formed.
        if (uniqueChars.size() < 2) {
            return false; // 不足两个不同数字
        }

        Character[] unique = uniqueChars.toArray(new Character[0]);
        int n = unique.length;
        Set<String> adjacentPairs = new HashSet<>();

        // Every pair of distinct digits is compared once. "1213" gives [1,2,3] and the pairs 1-2,
        // 1-3 and 2-3, so two adjacent pairs make it false. normalize and the Set keep each
        // adjacent pair once.
        for (int i = 0; i < n; i++) {
            // 比较每一对不同数字
            for (int next = i + 1; next < n; next++) {
                // The regex check guarantees ASCII digits, so subtracting '0' yields a value from
                // 0 to 9.
                int a = unique[i] - '0';
                int b = unique[next] - '0';

                if (isAdjacent(a, b)) {
                    adjacentPairs.add(normalize(a, b));
                }
            }
        }

        // 检查是否有且仅有一个相邻数字对
        return adjacentPairs.size() == 1;
    }

    /**
     * Argument order does not matter. Besides a difference of one it accepts the 0/9 wrap, so
     * (9,0) and (3,4) are true while (0,2) is false.
     */
    private static boolean isAdjacent(int a, int b) {
        // 循环读取：0和9视为相邻
        return (a == 0 && b == 9) || (a == 9 && b == 0) || Math.abs(a - b) == 1;
    }

    /**
     * Builds an order-free key with the smaller digit first, so (5,4) and (4,5) both become "4-5";
     * the wrap pair always becomes "0-9".
     */
    private static String normalize(int a, int b) {
        if ((a == 0 && b == 9) || (a == 9 && b == 0)) {
            return "0-9";
        }
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    /**
     * Tests whether both digits of the two-digit string can be taken from the five-digit string,
     * using each occurrence at most once. "12345" with "11" is false because only one 1 is
     * available, while "11345" with "11" is true. Null or wrong-length arguments and non-digit
     * characters throw IllegalArgumentException, but a failed first digit returns false before the
     * second character is validated.
     */
    public static boolean containsAllDigits(String fiveDigits, String twoDigits) {
        if (fiveDigits == null || twoDigits == null ||
                fiveDigits.length() != 5 || twoDigits.length() != 2) {
            throw new IllegalArgumentException("输入必须是5位和2位数字字符串");
        }

        // 统计五位数中每个数字出现的次数（用数组更高效）
        int[] counts = new int[10]; // 索引0-9对应数字0-9

        // 记录五位数的数字出现次数
        for (char c : fiveDigits.toCharArray()) {
            if (!Character.isDigit(c)) {
                throw new IllegalArgumentException("五位数包含非数字字符: " + c);
            }
            counts[c - '0']++;
        }

        // 检查两位数的每个数字是否在五位数中
        for (char c : twoDigits.toCharArray()) {
            if (!Character.isDigit(c)) {
                throw new IllegalArgumentException("两位数包含非数字字符: " + c);
            }
            int digit = c - '0';
            // Zero means every occurrence of this digit is already used up or never existed.
            if (counts[digit] <= 0) {
                return false;
            }
            // Consuming the occurrence is what makes a repeated digit in the two-digit string need
            // two copies.
            counts[digit]--; // 消耗一个该数字
        }

        return true;
    }

    /**
     * The same multiset test on a three-digit source: "122" with "22" is true, and "123" with "22"
     * is false. The regex validates both strings completely before counting, so no exception can
     * arise later.
     */
    public static boolean containsDigits(String threeDigits, String twoDigits) {
        if (threeDigits == null || twoDigits == null ||
                threeDigits.length() != 3 || twoDigits.length() != 2 ||
                !threeDigits.matches("\\d{3}") || !twoDigits.matches("\\d{2}")) {
            throw new IllegalArgumentException("输入必须为3位和2位数字字符串");
        }

        // 统计三位数中每个数字出现的次数（索引0-9对应数字0-9）
        int[] count = new int[10];
        for (int i = 0; i < 3; i++) {
            count[threeDigits.charAt(i) - '0']++;
        }

        // 检查两位数的每个数字是否可用
        for (int i = 0; i < 2; i++) {
            int digit = twoDigits.charAt(i) - '0';
            if (count[digit] <= 0) {
                return false;
            }
            count[digit]--; // 消耗一个该数字
        }

        return true;
    }

    /**
     * The same multiset test on a four-digit source: "1204" with "40" is true, and with "44" it is
     * false. Characters are range-checked against '0'..'9' while counting, so a bad second
     * character in twoDigits is reported only if the first one matched.
     */
    public static boolean containsTwoDigitCharsArray(String fourDigits, String twoDigits) {
        if (fourDigits == null || twoDigits == null ||
                fourDigits.length() != 4 || twoDigits.length() != 2) {
            throw new IllegalArgumentException("输入必须是四位和两位数字字符串");
        }

        // 字符计数数组（超高效）
        int[] charCount = new int[10];

        // 统计四位数字符
        for (int i = 0; i < 4; i++) {
            char c = fourDigits.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("包含非数字字符: " + c);
            }
            charCount[c - '0']++;
        }

        // 检查两位数字符
        for (int i = 0; i < 2; i++) {
            char c = twoDigits.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("包含非数字字符: " + c);
            }

            int index = c - '0';
            if (charCount[index] <= 0) {
                return false; // 字符不足
            }
            charCount[index]--;
        }

        return true;
    }


    // 问题：是否存在0和9
    public static boolean containsZeroAndNine(String s) {
        // 使用contains方法
        return s.contains("0") && s.contains("9");
    }

    /**
     * Splits into two copies, and the first gets the extra element when the size is odd. Five
     * elements give chunkSize 3, so [0,3) and [3,5); an empty list gives two empty lists.
     */
    public static <T> List<List<T>> partitionList(List<T> list) {
        int size = list.size();
        int chunkSize = (size + 1) / 2;

        List<T> first = new ArrayList<>(list.subList(0, chunkSize));
        List<T> second = new ArrayList<>(list.subList(chunkSize, size));

        // The outer list from Arrays.asList has a fixed size, so add or remove on it throws
        // UnsupportedOperationException; the two inner lists are independent ArrayLists.
        return Arrays.asList(first, second);
    }

    /**
     * batchSize is the number of batches, not their length: the list is spread over exactly
     * batchSize lists whose sizes differ by at most one. 1003 items in 50 batches give baseSize 20
     * and remainder 3, so three lists of 21 and forty-seven of 20. With fewer items than batches
     * the last lists are empty, and batchSize 0 throws ArithmeticException.
     */
    public static <T> List<List<T>> partitionList(List<T> list, int batchSize) {
        List<List<T>> result = new ArrayList<>();

        int totalSize = list.size();
        // 计算基础批次大小和余数
        int baseSize = totalSize / batchSize;
        int remainder = totalSize % batchSize;

        int start = 0;
        for (int i = 0; i < batchSize; i++) {
            // 前remainder个批次多分配一个元素
            int currentBatchSize = baseSize + (i < remainder ? 1 : 0);
            int end = start + currentBatchSize;

            // The subList views are copied into ArrayLists, so the batches do not depend on the
            // source list.
            result.add(new ArrayList<>(list.subList(start, end)));
            start = end;
        }

        return result;
    }

    /**
     * Spread between the largest and the smallest value that NumericValueOperator yields for the
     * characters of n. An empty string leaves both streams empty, and getAsInt throws
     * NoSuchElementException.
     */
    public static int getNumDivider(String n) {
        int[] dd = n.chars().map(new NumericValueOperator()).toArray();
        return Arrays.stream(dd).max().getAsInt() - Arrays.stream(dd).min().getAsInt();

    }

    /**
     * A comma anywhere wins over spaces, so "12,34 56" gives ["12","34 56"]. Otherwise a space
     * splits the string, and only when neither is present does the whole string become the single
     * element; an empty string gives an empty list.
     */
    public static List<String> getOneP3(String p3) {
        ArrayList<String> codes = new ArrayList<>();
        if (p3.isEmpty()) {
            return codes;
        }
        if (p3.contains(",")) {
            String[] split = p3.split(",");
            List<String> arr = new ArrayList<>(Arrays.asList(split));
            return arr;
        }
        if (p3.contains(" ")) {
            // Splitting on a single space turns a double space into an empty element, so "12  34"
            // gives ["12","","34"], while String.split drops trailing empty parts.
            String[] split = p3.split(" ");
            List<String> arr = new ArrayList<>(Arrays.asList(split));
            return arr;
        } else {
            codes.add(p3);
            return codes;
        }
    }

    /**
     * Keeps one bit per digit, '0' at bit 0 up to '9' at bit 9, and returns false at the first
     * digit whose bit is already set, so "1231" stops at the second 1. An empty string is true.
     * The input is expected to hold only digits.
     */
    public static boolean hasAllUniqueCharsBitwise(String s) {
        int checker = 0;
        for (char c : s.toCharArray()) {
            int bit = 1 << (c - '0');
            if ((checker & bit) > 0) {
                return false;
            }
            checker |= bit;
        }
        return true;
    }

    /**
     * Non-digit characters are skipped rather than rejected, so "1a1" is true and "a1b2" is false;
     * null and empty are false.
     */
    public static boolean hasDuplicateDigitsArray(String str) {
        if (str == null || str.isEmpty()) {
            return false;
        }

        // 使用布尔数组标记出现过的数字（0-9）
        boolean[] seen = new boolean[10]; // 初始都是false

        for (char c : str.toCharArray()) {
            // 检查是否是数字字符
            if (Character.isDigit(c)) {
                int digit = c - '0'; // 将字符转换为数字

                // 如果这个数字已经出现过
                if (seen[digit]) {
                    return true; // 发现重复
                } else {
                    seen[digit] = true; // 标记这个数字已经出现
                }
            }
        }

        // 循环结束后没有发现重复
        return false;
    }

    /**
     * Reduces codes to one entry per digit combination. The characters of each code are sorted, so
     * "321" and "132" both become "123", duplicates are dropped at their first appearance, and the
     * result is sorted by the FilterResultMapper(5) key. The input list is not modified.
     */
    public static List<String> group_Choise(List<String> group) {
        List<String> targets = new ArrayList<>();
        for (String code : group) {
            targets.add(streamSort(code));
        }
        List<String> members = targets.stream().distinct().collect(Collectors.toList());
        sortNumericStrings(members);

        return members;
    }

    /**
     * List.sort works in place, so the list must be mutable.
     */
    public static void sortNumericStrings(List<String> list) {
        list.sort(Comparator.comparing(new FilterResultMapper(5)));
    }

    /**
     * Sorts the characters by char value and rebuilds the string, so "9031" becomes "0139". The
     * third collector argument only merges partial builders in a parallel stream.
     */
    public static String streamSort(String str) {
        IntStream intStream = str.chars();
        intStream = intStream.sorted();
        StringBuilder stringBuilder = intStream.collect(
                StringBuilder::new,
                StringBuilder::appendCodePoint,
                StringBuilder::append
        );
        return stringBuilder.toString();
    }

    /**
     * 检测是否恰有两处相连且无重复数字
     */
    public static boolean hasTwoConnected(String input) {
        // Exactly three ASCII digits are required; anything else throws IllegalArgumentException.
        if (input == null || input.length() != 3 || !input.matches("\\d{3}")) {
            throw new IllegalArgumentException("必须输入三位数字字符串");
        }

        // 检查相邻元素是否相连
        int count = 0;
        // The three position pairs are checked as a ring (first-second, second-third, third-first)
        // with no 0/9 wrap. "123" scores 1-2 and 2-3 for a count of 2 and has no repeat, so it is
        // true; "135" scores 0.
        if (isConnected(input.charAt(0) - '0', input.charAt(1) - '0')) count++;
        if (isConnected(input.charAt(1) - '0', input.charAt(2) - '0')) count++;
        if (isConnected(input.charAt(2) - '0', input.charAt(0) - '0')) count++;
        // The repeat check rejects strings such as "121", where one digit pair is counted twice on
        // the ring and would otherwise reach 2.
        boolean hasDuplicates = Util.hasDuplicateDigitsArray(input);

        return count == 2 && !hasDuplicates;
    }

    /**
     * One neighbouring digit pair in a three-digit string. With a repeated digit the same value
     * pair is met twice on the ring, so 2 is required: "112" scores 1-2 and 2-1 and is true, while
     * "111" scores 0 and is false. Without a repeat exactly 1 is required: "124" is true, and
     * "123" scores 2 and is false.
     */
    public static boolean hasSingleConnected(String input) {
        if (input == null || input.length() != 3 || !input.matches("\\d{3}")) {
            throw new IllegalArgumentException("必须输入三位数字字符串");
        }

        // 提取三个数字
        int[] nums = new int[3];
        for (int i = 0; i < 3; i++) {
            nums[i] = input.charAt(i) - '0';
        }

        // 检查相邻数字是否相差1
        int connectedCount = 0;
        if (isConnected(nums[0], nums[1])) connectedCount++; // 第一和第二位
        if (isConnected(nums[1], nums[2])) connectedCount++; // 第二和第三位
        if (isConnected(nums[2], nums[0])) connectedCount++; // 第三和第一位（循环）

        if (hasDuplicateDigitsArray(input)) {
            return connectedCount == 2;
        }
        return connectedCount == 1;
    }

    /**
     * Only a difference of one counts, so 0 and 9 are not connected here, unlike in isAdjacent and
     * countAbsoluteDifferencePairsBest.
     */
    private static boolean isConnected(int a, int b) {
        // 相差1视为相连
        return Math.abs(a - b) == 1;
    }


    /**
     * 判断不同数字中是否恰有两组相邻数字对
     */
    public static boolean hasThreeUniquePairOptimized(String input) {
        // 必须先排序

        input = Util.sortDigits(input);

        // Sorting does not change the length, so this check still applies to the caller's string.
        if (input == null || input.length() != 4) {
            throw new IllegalArgumentException("必须输入四位数字字符串");
        }

        // 使用集合收集不同数字
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < 4; i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("包含非数字字符");
            }
            int digit = c - '0';
            set.add(digit);
        }

        // Fewer than three distinct digits are rejected, e.g. "1122" with the set {1,2}.
        if (set.size() < 3) {
            return false; // 不足三个不同数字
        }

        // Counts distinct neighbouring pairs, including the 0/9 wrap. "1235" has 1-2 and 2-3 and
        // is true; "0134" has the separate pairs 0-1 and 3-4 and is also true. "1234" has three
        // pairs and "0129" has 0-1, 1-2 and 0-9, so both are false.
        int ct = countAbsoluteDifferencePairsBest(set);

        // 恰有两组相邻数字对
        return ct==2;
    }

    /**
     * Reads only the first four characters, with no null or length check, so a shorter string
     * throws StringIndexOutOfBoundsException and extra characters are ignored. With fewer than
     * four distinct digits exactly one neighbouring pair (0/9 wrap included) is needed: "1125"
     * with {1,2,5} is true, and "1123" with the pairs 1-2 and 2-3 is false.
     */
    public static boolean hasSingleUniquePairOptimized(String input) {
        // 使用集合收集不同数字
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < 4; i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("包含非数字字符");
            }
            int digit = c - '0';
            set.add(digit);
        }

        if (set.size() < 2) {
            return false; // 不足两个不同数字
        }

        int ct = countAbsoluteDifferencePairsBest(set);
        // The array follows the set's iteration order, and the checks below compare entries by
        // their position in it.
        Integer arr[]=set.toArray(new Integer[0]);  //0，6，8，9== 1 ,2
        // With four distinct digits one pair is always accepted, and two pairs are accepted unless
        // the second and third array entries are themselves neighbours. For the set read as
        // 0,6,8,9 the entries 6 and 8 are not neighbours, so the pairs 8-9 and 0-9 (count 2) pass.
        if(set.size()==4 ) {
            if (Math.abs(arr[1] - arr[2]) == 1)     //0，8，9
                return ct == 1;
            else {
                return ct == 2 || ct == 1;
            }
        }
        return ct==1;
    }
    /**
     * Five-digit variant. Exactly one neighbouring pair (0/9 wrap included) is always true, two
     * pairs are judged by where they sit in the array of distinct digits, and any other count is
     * false. Like the four-digit version it has no null or length check and reads only the first
     * five characters.
     */
    public static boolean has_five_SingleUniquePairOptimized(String input) {
        // 使用集合收集不同数字
        HashSet<Integer> set = new HashSet<Integer>();
        for (int i = 0; i < 5; i++) {
            char c = input.charAt(i);
            if (c < '0' || c > '9') {
                throw new IllegalArgumentException("包含非数字字符");
            }
            int digit = c - '0';
            set.add(digit);
        }

        if (set.size() < 2) {
            return false; // 不足两个不同数字
        }

        int ct = countAbsoluteDifferencePairsBest(set);
        Integer arr[]=set.toArray(new Integer[0]);  //0，6，8，9== 1 ,2
        // A count of exactly one returns here, whatever the number of distinct digits.
        if(ct==1) return true;
        if(ct==2){ //0,  1,3/6,7,9/2,0,9
            // Four distinct digits with two pairs are rejected when the second and third entries
            // are neighbours; other placements pass.
            if(set.size()==4 ) {
                if (Math.abs(arr[1] - arr[2]) == 1)     //2,0,9
                    return false;
                return true;
            }
            // With five distinct digits, the first adjacency among array positions 0-1, 1-2 and
            // 2-3 decides, and a second adjacency touching it rejects. Read as 0,1,3,6,7,
            // positions 0-1 match and 1-2 (1 and 3) do not, so the result is true; read as
            // 1,2,3,5,7, the chain 1-2-3 gives false.
            if(set.size()==5){
                if (Math.abs(arr[0] - arr[1]) == 1) {    //1   //abcde
                    if(Math.abs(arr[1] - arr[2]) == 1)  //123,飞机
                        return false;
                    return true;
                }else if (Math.abs(arr[1] - arr[2]) == 1) {    //234//abcde
                    if(Math.abs(arr[0] - arr[1]) == 1||Math.abs(arr[2] - arr[3]) == 1) //0 1 234飞机
                        return false;
                    return true;
                }
                else if (Math.abs(arr[2] - arr[3]) == 1) {    //十字 5   //abcde
                    if(Math.abs(arr[1] - arr[2]) == 1||Math.abs(arr[3] - arr[4]) == 1)
                        return false;
                    return true;
                }
            }
        }
        // Reached for counts of zero or three and more, for two pairs among three distinct digits,
        // and for five digits whose two pairs lie outside the first four positions, such as
        // 0,2,4,8,9 with the pairs 8-9 and 0-9.
        return false;
    }

    /**
     * Counts unordered pairs of set members that differ by one, plus 0 with 9. {0,1,9} gives 0-1
     * and 0-9, so 2, and the full set 0–9 gives 10. A null set or one with fewer than two members
     * gives 0.
     */
    public static int countAbsoluteDifferencePairsBest(Set<Integer> nums) {
        if (nums == null || nums.size() < 2) return 0;

        Set<String> pairs = new HashSet<>();
        Integer[] arr = nums.toArray(new Integer[0]);

        for (int i = 0; i < arr.length; i++) {
            for (int j = i + 1; j < arr.length; j++) {
                int a = arr[i], b = arr[j];
                if (Math.abs(a - b) == 1) // 普通的相邻
                    pairs.add(Math.min(a, b) + "-" + Math.max(a, b));

                else if ((a == 0 && b == 9) || (a == 9 && b == 0)) {
                    pairs.add("0-9");
                }
            }
        }

        return pairs.size();
    }


    /**
     * When no sub-list passes the filter, reduce gives an empty Optional and the caller receives a
     * new empty ArrayList. The result passes through a raw List cast, so its String element type
     * is not checked here.
     */
    public static List<String> findIntersection(List<List<String>> customArray) {
        // 过滤非空子列表，转为集合后依次求交集
        List<String> ts = (List) customArray.stream().filter(new FilterPredicate(22)).map(new FilterMapper(13)).reduce(new IntersectOperator(0)).map(new FilterMapper(14))
                .orElse(new ArrayList<>());
        return ts;

    }

    /**
     * flatMap followed by distinct keeps each code once, at its first position in group order; the
     * raw cast again skips element type checks.
     */
    public static List<String> findUnion(List<List<String>> customArray) {
        // 1. 展开所有非空子数组
        return (List) customArray.stream()
                .filter(new FilterPredicate(23))
                .flatMap(new FilterMapper(12))// 展开
                .distinct()// 去重
                .collect(Collectors.toList());
    }

    /**
     * Returns the codes that Contain_Error_Task selects for the block indices blockIdx_morethen to
     * blockIdx_lessthen inclusive, sorted by the IntKeyExtractor(1) key. The upper bound is
     * clamped to groups.size(): with 6 groups, (2, 9) gives the indices [2,3,4,5,6], (7, 9)
     * returns an empty list, and (4, 2) also ends with an empty list. The pair (0, 0) skips the
     * tasks and returns the intersection of all groups.
     */
    @SuppressWarnings(value = { "rawtypes", "unused" })
    public static List<String> getCalData(int blockIdx_morethen, int blockIdx_lessthen, List<List<String>> groups, List<String> codes) {

        ArrayList<String> filterNums_plus = new ArrayList<String>();
        ArrayList<Integer> blockIdx_list = new ArrayList();
        int maxIdx = groups.size();
        if (blockIdx_morethen > maxIdx)
            return filterNums_plus;
        // The clamp runs before the zero test, so with no groups a call such as (0, 3) becomes (0,
        // 0), takes the intersection path and returns an empty list.
        if (blockIdx_lessthen > maxIdx) {
            blockIdx_lessthen = maxIdx;
        }
        if (blockIdx_morethen == 0 && blockIdx_lessthen == 0) {
            List<String> intersection = Util.findIntersection(groups);
            // The sort works in place, so the list from findIntersection must be mutable.
            intersection.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
            return intersection;
        }
        if (blockIdx_morethen <= blockIdx_lessthen) {
            for (int k = blockIdx_morethen; k <= blockIdx_lessthen; k++) {
                blockIdx_list.add(k);
            }
            List<List<String>> cc = new ArrayList<List<String>>();
            try {
                // Lists of more than 1000 codes are cut into 50 near-equal batches, 1001 codes
                // giving one batch of 21 and 49 of 20. Smaller lists go as a single batch, which
                // is the caller's list itself.
                if (codes.size() > 1000) {
                    cc = Util.partitionList(codes, 50);// 分组
                } else {
                    cc.add(codes);
                }
                for (int i = 0; i < cc.size(); i++) {
                    // get() blocks until this batch finishes, before the next one is submitted, so
                    // one call runs its batches one at a time and appends their results in batch
                    // order.
                    Future<List<String>> ft2 = executor.submit(new Contain_Error_Task(cc.get(i), groups, blockIdx_list));
                    List<String> filterNums = ft2.get();
                    if (filterNums.size() == 0)
                        continue;
                    filterNums_plus.addAll(filterNums);
                }
            } catch (ExecutionException e) {

                // A task failure or an interrupt ends the whole call with a RuntimeException that
                // wraps the cause, and the codes from earlier batches are lost.
                throw new RuntimeException(e);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The same ordering as the intersection path, applied to the merged results of all
        // batches.
        filterNums_plus.sort(Comparator.comparingInt(new IntKeyExtractor(1)));
        return filterNums_plus;
    }

    /**
     * True when the four digits are distinct and form a run of four on the 0–9 circle. "9012"
     * sorts to [0,1,2,9], one of the wrap runs, so it is true; "1235" is no run and "1123" repeats
     * a digit, so both are false. Anything but exactly four ASCII digits throws
     * IllegalArgumentException.
     */
    public static boolean isConsecutiveCircle(String input) {
        if (input == null || !input.matches("\\d{4}")) {
            throw new IllegalArgumentException("输入必须是四位数字字符串");
        }

        // 转换为数字数组并排序
        char[] chars = input.toCharArray();
        // Sorting is required because isFourConsecutive compares element by element against
        // ascending tables.
        Arrays.sort(chars);

        int[] digits = new int[4];
        for (int i = 0; i < 4; i++) {
            digits[i] = chars[i] - '0';
        }

        // 有重复数字则不是四连
        for (int i = 0; i < 3; i++) {
            if (digits[i] == digits[i + 1]) {
                return false;
            }
        }

        // 检查四个数字是否形成循环连续四数
        return isFourConsecutive(digits);
    }

    /**
     * Examples: "1123" gives [1,2,3] and is true; "0919" gives [0,1,9], a wrap run, and is true;
     * "0289" gives [0,2,8,9], where only (0,8,9) is a run, and is true; "0129" is a full run of
     * four and is false.
     */
    public static boolean isValidTriple(String input) {
        if (input == null || !input.matches("\\d{4}")) {
            throw new IllegalArgumentException("输入必须是四位数字字符串");
        }

        // 转换为数字数组并排序
        char[] chars = input.toCharArray();
        Arrays.sort(chars);

        int[] digits = new int[4];
        for (int i = 0; i < 4; i++) {
            digits[i] = chars[i] - '0';
        }

        // 去重
        int[] unique = removeDuplicates(digits);

        // 不同数字不足3个
        if (unique.length <3) {
            // Two or fewer distinct digits, e.g. "1122" giving [1,2], cannot hold a run of three.
            return false;
        }
        // Exactly three distinct digits must form a circular run, including {0,1,9} and {0,8,9}.
        // With four distinct digits, a full run of four is rejected. Otherwise any circular run of
        // three among the sorted digits is accepted.
        if(unique.length==3){
            // removeDuplicates keeps the sorted order, which isTripleConsecutive needs.
            return isTripleConsecutive(unique[0], unique[1], unique[2]);
        }
        else{
            // 检查四个数字是否形成连续四数
            if(isFourConsecutive(unique))
                return false;//如一四位连续

            // 检查连续三数组合
            if(isTripleConsecutive(unique[0], unique[1], unique[2])) return true;
            // With the check above, these calls cover every choice of three of the four sorted
            // digits: positions 0-1-2, 1-2-3, 0-1-3 and 0-2-3.
            if(isTripleConsecutive(unique[1], unique[2], unique[3])) return true;
            if(isTripleConsecutive(unique[0], unique[1], unique[3])) return true;
            if(isTripleConsecutive(unique[0], unique[2], unique[3])) return true;
        }
        return false;
    }

    /**
     * Argument order does not matter: true for a difference of one or for 0 with 9, so (9,0) and
     * (4,5) pass and (0,2) does not.
     */
    private static boolean isValidPair(int a, int b) {
        // 0和9视为相邻
        if ((a == 0 && b == 9) || (a == 9 && b == 0)) {
            return true;
        }
        return Math.abs(a - b) == 1;
    }

    // 三个已排序数字是否循环连续（含0,1,9与0,8,9）
    private static boolean isTripleConsecutive(int a, int b, int c) {
        // Plain runs such as (3,4,5); the arguments must already be in ascending order.
        if (b - a == 1 && c - b == 1) {
            return true;
        }
        // In ascending form the only wrap runs of three are (0,1,9) for 9-0-1 and (0,8,9) for
        // 8-9-0. (0,1,9) fails the plain test because 9 minus 1 is 8, and it is accepted here.
        return a == 0 && ((b == 1 && c == 9) || (b == 8 && c == 9));
    }

    /**
     * The LinkedHashSet keeps first appearances in input order, so the sorted input [0,1,9,9]
     * gives [0,1,9]; each element's value comes from IntKeyExtractor(2).
     */
    public static int[] removeDuplicates(int[] digits) {
        Set<Integer> set = new LinkedHashSet<>();
        for (int num : digits) {
            set.add(num);
        }
        return set.stream().mapToInt(new IntKeyExtractor(2)).toArray();
    }



    /**
     * Exact match against ten ascending tables: the seven straight runs from 0123 to 6789 and the
     * wrap runs 9012, 8901 and 7890, written sorted. The argument must therefore hold four sorted
     * distinct digits; any other length never matches.
     */
    private static boolean isFourConsecutive(int[] nums) {
        int[][] consecutive = {
                {0,1,2,3},{1,2,3,4},{2,3,4,5},
                {3,4,5,6},{4,5,6,7},{5,6,7,8},{6,7,8,9},
                {0,1,2,9},{0,1,8,9},{0,7,8,9}
        };

        for (int[] seq : consecutive) {
            if (Arrays.equals(nums, seq)) {
                return true;
            }
        }
        return false;
    }
    /**
     * 循环三连判断
     * 排除四连、五连
     */
    public static boolean isCyclicTriple(final String input) {
        // 检查输入是否为5位数字
        if (input == null || input.length() != 5 || !input.chars().allMatch(Character::isDigit)) {
            // Invalid input returns false here instead of throwing, unlike the four-digit checks.
            return false;
        }

        // 收集不重复的数字
        Set<Integer> digits = input.chars()
                .map(c -> c - '0')
                .boxed()  // Integer
                .collect(Collectors.toSet());

        // With fewer than three distinct digits no run of three can exist.
        if (digits.size() < 3) {
            return false; // 至少需要3个不同数字
        }

        // 定义循环数字链
        int[] cycle = new int[20];
        // Two laps of 0–9 let a window cross the wrap, so the window starting at 8 reads 8,9,0,1.
        // Starts past 9 repeat earlier windows and only set a flag again.
        for (int i = 0; i < 20; i++) {
            cycle[i] = i % 10;
        }

        // 检查是否存在循环连续四数字
        boolean hasSkipFour = false;
        // Any run of four on the circle, e.g. 1,2,3,4 in "12346", disqualifies the string in the
        // result below.
        for (int i = 0; i <= 16; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)) {
                hasSkipFour = true;
            }
        }

        // 检查是否存在循环连续五数字
        boolean hasSkipFive = false;
        for (int i = 0; i <= 15; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            int d5 = cycle[i + 4];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)
                    && digits.contains(d5)) {
                hasSkipFive = true;
            }
        }

        // 检查三连号（有任意三个数字在循环链上连续）
        boolean hasConsecutiveThree = false;
        // Examples for the result: "12357" has 1,2,3 and no run of four, so it is true; "90155"
        // has 9,0,1 in the window starting at 9 and is true; "12346" holds 1,2,3,4 and is false.
        for (int i = 0; i <= 17; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3)) {
                hasConsecutiveThree = true;
            }
        }

        // 返回结果：有三连号且无四连、无五连
        return hasConsecutiveThree && !hasSkipFour && !hasSkipFive;
    }

    // 判断是否包含循环五连
    public static boolean isFiveCyclicTriple(final String input) {
        // 检查输入是否为5位数字
        if (input == null || input.length() != 5 || !input.chars().allMatch(Character::isDigit)) {
            // The same input rules and digit set as isCyclicTriple.
            return false;
        }

        // 收集不重复的数字
        Set<Integer> digits = input.chars()
                .map(c -> c - '0')
                .boxed()  // Integer

                .collect(Collectors.toSet());

        if (digits.size() < 3) {
            return false;
        }

        // 定义循环数字链
        int[] cycle = new int[20];
        for (int i = 0; i < 20; i++) {
            cycle[i] = i % 10;
        }


        boolean hasSkipfour = false;
        for (int i = 0; i <= 16; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)) {
                hasSkipfour = true;
            }
        }

        boolean hasThreecy = false;
        // True only when all five digits are distinct and form a run around the circle: "78901"
        // matches the window starting at 7, while "12346" does not.
        for (int i = 0; i <= 15; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            int d5 = cycle[i + 4];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)
                    && digits.contains(d5)) {
                hasThreecy = true;
            }
        }

        return hasThreecy;
    }
    // 循环四连判断，排除五连
    public static boolean isFourCyclicTriple(final String input) {
        // 检查输入是否为5位数字
        if (input == null || input.length() != 5 || !input.chars().allMatch(Character::isDigit)) {
            // Invalid input returns false rather than throwing.
            return false;
        }

        // 收集不重复的数字
        Set<Integer> digits = input.chars()
                .map(c -> c - '0')
                .boxed()  // Integer
                .collect(Collectors.toSet());

        if (digits.size() < 3) {
            return false; // 至少需要3个不同数字
        }

        // 定义循环数字链
        int[] cycle = new int[20];
        for (int i = 0; i < 20; i++) {
            cycle[i] = i % 10;
        }

        // 检查是否有任意四个数字在循环链上连续
        boolean hasConsecutiveThree = false;
        // The flag named hasConsecutiveThree is set by any run of four on the circle.
        for (int i = 0; i <= 16; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)) {
                hasConsecutiveThree = true;
            }
        }

        // 检查是否有任意五个数字在循环链上连续
        boolean hasSkipFour = false;
        // The result is true when a four-run exists but the digits are no five-run. "89015" has
        // 8,9,0,1 and is true; "12349" has 1,2,3,4 and no five-run because 0 is absent, so it is
        // true; "12345" is false.
        for (int i = 0; i <= 15; i++) {
            int d1 = cycle[i];
            int d2 = cycle[i + 1];
            int d3 = cycle[i + 2];
            int d4 = cycle[i + 3];
            int d5 = cycle[i + 4];
            if (digits.contains(d1) && digits.contains(d2) && digits.contains(d3) && digits.contains(d4)
                    && digits.contains(d5)) {
                hasSkipFour = true;
            }
        }

        // 返回结果：有四连且无五连
        return hasConsecutiveThree && !hasSkipFour;
    }

    // 将字符串中的数字字符排序

    public static String sortDigits(String num) {
        // Sorts any characters by char value, not only digits; a null input throws
        // NullPointerException.
        char[] chars = num.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * Counts the surplus copies of digits: "11223" has two 1s and two 2s, giving 1+1 = 2, and
     * "1111" gives 3. Only '0'..'9' are expected, since other characters index outside freq.
     */
    public static int countWithArray(String str) {
        int[] freq = new int[10];
        int count = 0;

        // 统计每个数字出现的频率
        for (char c : str.toCharArray()) {
            freq[c - '0']++;
        }

        // 计算重复度
        for (int f : freq) {
            if (f > 1) {
                count += f - 1;
            }
        }

        return count;
    }

    /**
     * Callable that keeps the codes of bottom whose matched form shares no character with the
     * first characters of the entry keys. Each call refills and returns the same total list, so a
     * later call clears a list handed out earlier.
     */
    public  static class DanMaTask implements Callable<List<String>> {
        private List<String> bottom;
        /**
         * Result buffer owned by the task and returned by reference from call.
         */
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        /**
         * Both lists are held by reference, not copied, so changes the caller makes before call
         * runs are seen.
         */
        public DanMaTask(List<String> bottom, List<PreferenceEntry> bankerNums) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = bankerNums;

        }
        /**
         * Counts every pairing of a code character with an entry whose key starts with that
         * character, so repeated characters and repeated keys each add again; the result is true
         * only for zero matches. Code "134" with keys "3" and "5" scores 1 and is dropped. Each
         * key must be non-empty, or toCharArray()[0] throws.
         */
        private  boolean isValidNumberZero(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 0;
        }
        @Override
        public List<String> call() {
            // Clearing first keeps the results of an earlier call from piling up.
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    // Matching uses the converted code unless jiFiveCong (计重) is set, but the code
                    // is always added unconverted. A null entry list yields an empty result.
                    if (isValidNumberZero(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        // The original code is kept even when matching used the converted form.
                        total.add(code);
                    }
                }
            }
            return total;
        }
    }

    /**
     * The same scan as DanMaTask, but it keeps codes with exactly one match: "134" with keys "3"
     * and "5" scores 1 and is kept, while with keys "3" and "4" it scores 2 and is dropped.
     */
    public  static class DanMaTaskOne implements Callable<List<String>> {
        private List<String> bottom;
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        public DanMaTaskOne(List<String> bottom, List<PreferenceEntry> list) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = list;

        }
        /**
         * Duplicate keys each count, so the keys "3" and "3" turn a single '3' into two matches
         * and reject the code.
         */
        private  boolean isValidNumberOne(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 1;
        }
        @Override
        public List<String> call() {
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    if (isValidNumberOne(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        total.add(code);
                    }
                }
            }
            // The same reused buffer as in DanMaTask: the next call on this task clears the
            // returned list.
            return total;
        }
    }
    /**
     * Keeps codes with exactly two matches: "334" with key "3" scores 2 because each '3' matches,
     * and so does "345" with keys "3" and "4".
     */
    public  static class DanMaTaskTwo implements Callable<List<String>> {
        private List<String> bottom;
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        public DanMaTaskTwo(List<String> bottom, List<PreferenceEntry> bankerNums) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = bankerNums;

        }
        private  boolean isValidNumbertwo(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 2;
        }
        @Override
        public List<String> call() {
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    if (isValidNumbertwo(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        total.add(code);
                    }
                }
            }
            return total;
        }
    }

    /**
     * Keeps codes with exactly three matches, e.g. "1233" with keys "1" and "3" scores 1+2 = 3 and
     * is kept.
     */
    public  static class DanMaTaskThree implements Callable<List<String>> {
        private List<String> bottom;
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        public DanMaTaskThree(List<String> bottom, List<PreferenceEntry> bankerNums) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = bankerNums;

        }
        private  boolean isValidNumberThree(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 3;
        }
        @Override
        public List<String> call() {
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    if (isValidNumberThree(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        total.add(code);
                    }
                }
            }
            return total;
        }
    }

    /**
     * Keeps codes with exactly four matches, e.g. "1122" with keys "1" and "2".
     */
    public  static class DanMaTaskFour implements Callable<List<String>> {
        private List<String> bottom;
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        public DanMaTaskFour(List<String> bottom, List<PreferenceEntry> bankerNums) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = bankerNums;

        }
        private  boolean isValidNumberFour(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 4;
        }
        @Override
        public List<String> call() {
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    if (isValidNumberFour(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        total.add(code);
                    }
                }
            }
            return total;
        }
    }
    /**
     * Keeps codes with exactly five matches, e.g. "12345" with keys "1" to "5", or a shorter code
     * whose characters hit duplicated keys.
     */
    public  static class DanMaTaskFive implements Callable<List<String>> {
        private List<String> bottom;
        private final List<String> total = new ArrayList<String>();
        private List<PreferenceEntry> danma_3;

        public DanMaTaskFive(List<String> bottom, List<PreferenceEntry> bankerNums) {
            new ArrayList<>();
            this.bottom = bottom;// 底部整行数据
            this.danma_3 = bankerNums;

        }
        private  boolean isValidNumberFive(String code, List<PreferenceEntry> danma2) {
            char[] chars = code.toCharArray();
            int allCount = 0;// 计算
            for (char c : chars) {// {1,3,4}
                // 对每个字符
                for (int j = 0; j < danma2.size(); j++) {
                    if (c == danma2.get(j).key.toCharArray()[0]) {
                        allCount++;
                    }

                }
            }
            return allCount == 5;
        }
        @Override
        public List<String> call() {
            total.clear();

            if (danma_3 != null) {
                for (String code : bottom) {
                    if (isValidNumberFive(!AppMain.loginSettings.jiFiveCong?NumberConverter.convert(code):code, danma_3)) {
                        total.add(code);
                    }
                }
            }
            return total;
        }
    }
}
