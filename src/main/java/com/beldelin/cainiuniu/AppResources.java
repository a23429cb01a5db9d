/*
 * Holds the integer identifiers the app uses for its Android resources. Each resource is one
 * public static int, and the ints are grouped into nested holder classes by resource kind, such as
 * color, dimen, id, layout and string. Nothing here computes anything. Callers read a field, for
 * example AppResources.color.white, and pass the number to platform lookups that resolve it to the
 * real value. The styleable holder links the attr holder to custom view attribute sets: it pairs
 * int arrays of literal attr numbers with index constants into those arrays. Within the holders of
 * single identifiers, fields are ordered by name in character-code order, and their numbers rise
 * in that same order with occasional gaps.
 */
package com.beldelin.cainiuniu;

/**
 * The class only groups static nested holders, so code always reaches an identifier through the
 * holder and the field, as in AppResources.layout.spinner_item. It is final, and with its only
 * constructor private no subclass could be written anyway.
 */
public final class AppResources {

    /**
     * The constructor is private and empty, so code outside this class cannot create an
     * AppResources object. Every member is a static nested class, so no instance is ever needed.
     */
    private AppResources() {
    }

    /**
     * Holds identifiers of array resources. The array elements live in the resource files, not
     * here. Reading planets_array yields only the number that a resources lookup turns into the
     * array.
     */
    public static final class array {
        /**
         * The field is static but not final, so it is not a compile-time constant. Each use reads
         * the field at run time instead of copying the number into the calling class, and the
         * field cannot be a case label in a switch statement, so branches on it need if/else. The
         * same holds for every field in these holders, since none is declared final.
         */
        public static int planets_array = 2130903040;

        /**
         * This follows the outer class's pattern: the private constructor keeps the holder from
         * being instantiated, because it exists only to group static fields under the name array.
         */
        private array() {
        }
    }

    /**
     * Identifiers of custom attributes. Each of these 19 numbers appears as a literal in exactly
     * one styleable array: nine in CircleFlowIndicator, nine in GroupRecyclerView and one in
     * ViewFlow. A change to a value here must be repeated in that array by hand, or attribute
     * reads by index will use the old number.
     */
    public static final class attr {
        /**
         * This is element 0 of styleable.CircleFlowIndicator. The matching index constant,
         * CircleFlowIndicator_activeColor, has no initializer, so Java gives it the default 0,
         * which points back at this number.
         */
        public static int activeColor = 2130968611;
        /**
         * activeRadius and activeType are elements 1 and 2 of CircleFlowIndicator. The three
         * active names hold consecutive numbers, 2130968611 to 2130968613, and the array keeps
         * them in that order.
         */
        public static int activeRadius = 2130968612;
        public static int activeType = 2130968613;
        /**
         * Worked lookup: CircleFlowIndicator_centered is 3, and CircleFlowIndicator[3] is
         * 2130968701, the number held here.
         */
        public static int centered = 2130968701;
        /**
         * circleSeparation is element 4 of CircleFlowIndicator, matching the index constant
         * CircleFlowIndicator_circleSeparation = 4.
         */
        public static int circleSeparation = 2130968741;
        /**
         * fadeOut is element 5 of CircleFlowIndicator. The next element, inactiveColor, jumps past
         * the group_* numbers, which belong only to the GroupRecyclerView array.
         */
        public static int fadeOut = 2130968882;
        /**
         * This opens nine group_* attributes with unbroken numbers from 2130968908 to 2130968916.
         * GroupRecyclerView lists them in this same order, so each one's index equals its distance
         * from group_background. Example: group_height is 2130968912, four above 2130968908, and
         * GroupRecyclerView_group_height is 4.
         */
        public static int group_background = 2130968908;
        public static int group_center = 2130968909;
        public static int group_child_offset = 2130968910;
        public static int group_has_header = 2130968911;
        /**
         * group_height sits at index 4 of GroupRecyclerView.
         */
        public static int group_height = 2130968912;
        public static int group_padding_left = 2130968913;
        public static int group_padding_right = 2130968914;
        public static int group_text_color = 2130968915;
        /**
         * group_text_size is the last group_* number and the last element, index 8, of
         * GroupRecyclerView.
         */
        public static int group_text_size = 2130968916;
        /**
         * inactiveColor and inactiveType are elements 6 and 7 of CircleFlowIndicator. In this
         * holder they sort after the group_* names, but in the CircleFlowIndicator array they come
         * straight after fadeOut.
         */
        public static int inactiveColor = 2130968946;
        public static int inactiveType = 2130968947;
        /**
         * radius is the ninth and last element of CircleFlowIndicator, reached through
         * CircleFlowIndicator_radius = 8.
         */
        public static int radius = 2130969166;
        /**
         * sidebuffer is the only element of styleable.ViewFlow, so its index constant
         * ViewFlow_sidebuffer is left at the default 0.
         */
        public static int sidebuffer = 2130969201;

        private attr() {
        }
    }

    /**
     * Identifiers of color resources. The color values are defined in the resource files and
     * fetched through a resources lookup, so the integer here says nothing about the color itself.
     */
    public static final class color {
        /**
         * The colorXxx names come first because their uppercase letters sort before '_'. That is
         * why color_text_grey (2131099719) follows colorPrimaryDark (2131099709): at the sixth
         * character 'P' (80) is below '_' (95).
         */
        public static int colorAccent = 2131099706;
        public static int colorBackground = 2131099707;
        public static int colorPrimary = 2131099708;
        /**
         * colorPrimaryDark follows colorPrimary because a name that extends another sorts directly
         * after it. Their numbers are adjacent, 2131099708 and 2131099709.
         */
        public static int colorPrimaryDark = 2131099709;
        public static int color_text_grey = 2131099719;
        /**
         * These lowercase color names keep the same name-order rule. The numbers between entries
         * are not adjacent, so no color identifier can be derived from a neighbour's value.
         */
        public static int gary = 2131099786;
        public static int progress_blue = 2131099925;
        /**
         * purple_200, purple_500 and purple_700 are consecutive, 2131099927 to 2131099929.
         * teal_200 and teal_700 are also consecutive, 2131099955 and 2131099956.
         */
        public static int purple_200 = 2131099927;
        public static int purple_500 = 2131099928;
        public static int purple_700 = 2131099929;
        public static int teal_200 = 2131099955;
        public static int teal_700 = 2131099956;
        public static int video_call_background = 2131099965;
        /**
         * white, yellow and yin hold the consecutive numbers 2131099966 to 2131099968.
         */
        public static int white = 2131099966;
        public static int yellow = 2131099967;
        public static int yin = 2131099968;

        private color() {
        }
    }

    /**
     * Identifiers of dimension resources. A number in a name is only part of the name: the size is
     * stored in the resource files and needs a resources lookup, so arithmetic on these fields
     * gives meaningless results. Names sort character by character, so numeric names are out of
     * numeric order. dp_1 is followed by dp_10, then dp_100 to dp_109, and only then by dp_11.
     */
    public static final class dimen {
        /**
         * The two activity_ margins sort ahead of every dp_ name because 'a' precedes 'd'. Their
         * numbers are adjacent, 2131165264 and 2131165265.
         */
        public static int activity_horizontal_margin = 2131165264;
        public static int activity_vertical_margin = 2131165265;
        /**
         * dp_0 comes first among the dp_ names. dp_0_1 and dp_0_5 follow it because a name that
         * extends another sorts right after it, and dp_0_5 stays ahead of dp_1 because '0'
         * precedes '1'.
         */
        public static int dp_0 = 2131165333;
        public static int dp_0_1 = 2131165334;
        public static int dp_0_5 = 2131165335;
        /**
         * To find a name, follow character order. After dp_1 the list runs through dp_10 to
         * dp_199, and only then reaches dp_1_5 and dp_2, because every digit sorts below '_'.
         */
        public static int dp_1 = 2131165336;
        /**
         * dp_10 is directly followed by dp_100 to dp_109 (2131165338 to 2131165347), and dp_11
         * comes only after them at 2131165348.
         */
        public static int dp_10 = 2131165337;
        public static int dp_100 = 2131165338;
        public static int dp_101 = 2131165339;
        public static int dp_102 = 2131165340;
        public static int dp_103 = 2131165341;
        public static int dp_104 = 2131165342;
        public static int dp_105 = 2131165343;
        public static int dp_106 = 2131165344;
        public static int dp_107 = 2131165345;
        public static int dp_108 = 2131165346;
        public static int dp_109 = 2131165347;
        public static int dp_11 = 2131165348;
        public static int dp_110 = 2131165349;
        public static int dp_111 = 2131165350;
        public static int dp_112 = 2131165351;
        public static int dp_113 = 2131165352;
        public static int dp_114 = 2131165353;
        public static int dp_115 = 2131165354;
        public static int dp_116 = 2131165355;
        public static int dp_117 = 2131165356;
        public static int dp_118 = 2131165357;
        public static int dp_119 = 2131165358;
        public static int dp_12 = 2131165359;
        public static int dp_120 = 2131165360;
        public static int dp_121 = 2131165361;
        public static int dp_122 = 2131165362;
        public static int dp_123 = 2131165363;
        public static int dp_124 = 2131165364;
        public static int dp_125 = 2131165365;
        public static int dp_126 = 2131165366;
        public static int dp_127 = 2131165367;
        public static int dp_128 = 2131165368;
        public static int dp_129 = 2131165369;
        public static int dp_13 = 2131165370;
        public static int dp_130 = 2131165371;
        public static int dp_131 = 2131165372;
        public static int dp_132 = 2131165373;
        public static int dp_133 = 2131165374;
        public static int dp_134 = 2131165375;
        public static int dp_135 = 2131165376;
        public static int dp_136 = 2131165377;
        public static int dp_137 = 2131165378;
        public static int dp_138 = 2131165379;
        public static int dp_139 = 2131165380;
        public static int dp_14 = 2131165381;
        public static int dp_140 = 2131165382;
        public static int dp_141 = 2131165383;
        public static int dp_142 = 2131165384;
        public static int dp_143 = 2131165385;
        public static int dp_144 = 2131165386;
        public static int dp_145 = 2131165387;
        public static int dp_146 = 2131165388;
        public static int dp_147 = 2131165389;
        public static int dp_148 = 2131165390;
        public static int dp_149 = 2131165391;
        public static int dp_15 = 2131165392;
        public static int dp_150 = 2131165393;
        public static int dp_151 = 2131165394;
        public static int dp_152 = 2131165395;
        public static int dp_153 = 2131165396;
        public static int dp_154 = 2131165397;
        public static int dp_155 = 2131165398;
        public static int dp_156 = 2131165399;
        public static int dp_157 = 2131165400;
        public static int dp_158 = 2131165401;
        public static int dp_159 = 2131165402;
        public static int dp_16 = 2131165403;
        public static int dp_160 = 2131165404;
        public static int dp_161 = 2131165405;
        public static int dp_162 = 2131165406;
        public static int dp_163 = 2131165407;
        public static int dp_164 = 2131165408;
        public static int dp_165 = 2131165409;
        public static int dp_166 = 2131165410;
        public static int dp_167 = 2131165411;
        public static int dp_168 = 2131165412;
        public static int dp_169 = 2131165413;
        public static int dp_17 = 2131165414;
        public static int dp_170 = 2131165415;
        public static int dp_171 = 2131165416;
        public static int dp_172 = 2131165417;
        public static int dp_173 = 2131165418;
        public static int dp_174 = 2131165419;
        public static int dp_175 = 2131165420;
        public static int dp_176 = 2131165421;
        public static int dp_177 = 2131165422;
        public static int dp_178 = 2131165423;
        public static int dp_179 = 2131165424;
        public static int dp_18 = 2131165425;
        public static int dp_180 = 2131165426;
        public static int dp_181 = 2131165427;
        public static int dp_182 = 2131165428;
        public static int dp_183 = 2131165429;
        public static int dp_184 = 2131165430;
        public static int dp_185 = 2131165431;
        public static int dp_186 = 2131165432;
        public static int dp_187 = 2131165433;
        public static int dp_188 = 2131165434;
        public static int dp_189 = 2131165435;
        public static int dp_19 = 2131165436;
        public static int dp_190 = 2131165437;
        public static int dp_191 = 2131165438;
        public static int dp_192 = 2131165439;
        public static int dp_193 = 2131165440;
        public static int dp_194 = 2131165441;
        public static int dp_195 = 2131165442;
        public static int dp_196 = 2131165443;
        public static int dp_197 = 2131165444;
        public static int dp_198 = 2131165445;
        public static int dp_199 = 2131165446;
        /**
         * dp_1_5 lands between dp_199 and dp_2. Comparing dp_199 with dp_1_5 at the fifth
         * character sets '9' (57) against '_' (95), and the digit is smaller.
         */
        public static int dp_1_5 = 2131165447;
        /**
         * dp_2 opens the second block in the same way: dp_20, then dp_200 to dp_209, then dp_21,
         * and so on through dp_299 and dp_2_5.
         */
        public static int dp_2 = 2131165448;
        public static int dp_20 = 2131165449;
        public static int dp_200 = 2131165450;
        public static int dp_201 = 2131165451;
        public static int dp_202 = 2131165452;
        public static int dp_203 = 2131165453;
        public static int dp_204 = 2131165454;
        public static int dp_205 = 2131165455;
        public static int dp_206 = 2131165456;
        public static int dp_207 = 2131165457;
        public static int dp_208 = 2131165458;
        public static int dp_209 = 2131165459;
        public static int dp_21 = 2131165460;
        public static int dp_210 = 2131165461;
        public static int dp_211 = 2131165462;
        public static int dp_212 = 2131165463;
        public static int dp_213 = 2131165464;
        public static int dp_214 = 2131165465;
        public static int dp_215 = 2131165466;
        public static int dp_216 = 2131165467;
        public static int dp_217 = 2131165468;
        public static int dp_218 = 2131165469;
        public static int dp_219 = 2131165470;
        public static int dp_22 = 2131165471;
        public static int dp_220 = 2131165472;
        public static int dp_221 = 2131165473;
        public static int dp_222 = 2131165474;
        public static int dp_223 = 2131165475;
        public static int dp_224 = 2131165476;
        public static int dp_225 = 2131165477;
        public static int dp_226 = 2131165478;
        public static int dp_227 = 2131165479;
        public static int dp_228 = 2131165480;
        public static int dp_229 = 2131165481;
        public static int dp_23 = 2131165482;
        public static int dp_230 = 2131165483;
        public static int dp_231 = 2131165484;
        public static int dp_232 = 2131165485;
        public static int dp_233 = 2131165486;
        public static int dp_234 = 2131165487;
        public static int dp_235 = 2131165488;
        public static int dp_236 = 2131165489;
        public static int dp_237 = 2131165490;
        public static int dp_238 = 2131165491;
        public static int dp_239 = 2131165492;
        public static int dp_24 = 2131165493;
        public static int dp_240 = 2131165494;
        public static int dp_241 = 2131165495;
        public static int dp_242 = 2131165496;
        public static int dp_243 = 2131165497;
        public static int dp_244 = 2131165498;
        public static int dp_245 = 2131165499;
        public static int dp_246 = 2131165500;
        public static int dp_247 = 2131165501;
        public static int dp_248 = 2131165502;
        public static int dp_249 = 2131165503;
        public static int dp_25 = 2131165504;
        public static int dp_250 = 2131165505;
        public static int dp_251 = 2131165506;
        public static int dp_252 = 2131165507;
        public static int dp_253 = 2131165508;
        public static int dp_254 = 2131165509;
        public static int dp_255 = 2131165510;
        public static int dp_256 = 2131165511;
        public static int dp_257 = 2131165512;
        public static int dp_258 = 2131165513;
        public static int dp_259 = 2131165514;
        public static int dp_26 = 2131165515;
        public static int dp_260 = 2131165516;
        public static int dp_261 = 2131165517;
        public static int dp_262 = 2131165518;
        public static int dp_263 = 2131165519;
        public static int dp_264 = 2131165520;
        public static int dp_265 = 2131165521;
        public static int dp_266 = 2131165522;
        public static int dp_267 = 2131165523;
        public static int dp_268 = 2131165524;
        public static int dp_269 = 2131165525;
        public static int dp_27 = 2131165526;
        public static int dp_270 = 2131165527;
        public static int dp_271 = 2131165528;
        public static int dp_272 = 2131165529;
        public static int dp_273 = 2131165530;
        public static int dp_274 = 2131165531;
        public static int dp_275 = 2131165532;
        public static int dp_276 = 2131165533;
        public static int dp_277 = 2131165534;
        public static int dp_278 = 2131165535;
        public static int dp_279 = 2131165536;
        public static int dp_28 = 2131165537;
        public static int dp_280 = 2131165538;
        public static int dp_281 = 2131165539;
        public static int dp_282 = 2131165540;
        public static int dp_283 = 2131165541;
        public static int dp_284 = 2131165542;
        public static int dp_285 = 2131165543;
        public static int dp_286 = 2131165544;
        public static int dp_287 = 2131165545;
        public static int dp_288 = 2131165546;
        public static int dp_289 = 2131165547;
        public static int dp_29 = 2131165548;
        public static int dp_290 = 2131165549;
        public static int dp_291 = 2131165550;
        public static int dp_292 = 2131165551;
        public static int dp_293 = 2131165552;
        public static int dp_294 = 2131165553;
        public static int dp_295 = 2131165554;
        public static int dp_296 = 2131165555;
        public static int dp_297 = 2131165556;
        public static int dp_298 = 2131165557;
        public static int dp_299 = 2131165558;
        /**
         * dp_2_5 follows dp_299 for the same reason dp_1_5 follows dp_199. dp_3 comes right after
         * at 2131165560.
         */
        public static int dp_2_5 = 2131165559;
        /**
         * dp_3 begins the third block, which runs to dp_360 and then changes to uneven steps.
         */
        public static int dp_3 = 2131165560;
        public static int dp_30 = 2131165561;
        public static int dp_300 = 2131165562;
        public static int dp_301 = 2131165563;
        public static int dp_302 = 2131165564;
        public static int dp_303 = 2131165565;
        public static int dp_304 = 2131165566;
        public static int dp_305 = 2131165567;
        public static int dp_306 = 2131165568;
        public static int dp_307 = 2131165569;
        public static int dp_308 = 2131165570;
        public static int dp_309 = 2131165571;
        public static int dp_31 = 2131165572;
        public static int dp_310 = 2131165573;
        public static int dp_311 = 2131165574;
        public static int dp_312 = 2131165575;
        public static int dp_313 = 2131165576;
        public static int dp_314 = 2131165577;
        public static int dp_315 = 2131165578;
        public static int dp_316 = 2131165579;
        public static int dp_317 = 2131165580;
        public static int dp_318 = 2131165581;
        public static int dp_319 = 2131165582;
        public static int dp_32 = 2131165583;
        public static int dp_320 = 2131165584;
        public static int dp_321 = 2131165585;
        public static int dp_322 = 2131165586;
        public static int dp_323 = 2131165587;
        public static int dp_324 = 2131165588;
        public static int dp_325 = 2131165589;
        public static int dp_326 = 2131165590;
        public static int dp_327 = 2131165591;
        public static int dp_328 = 2131165592;
        public static int dp_329 = 2131165593;
        public static int dp_33 = 2131165594;
        public static int dp_330 = 2131165595;
        public static int dp_331 = 2131165596;
        public static int dp_332 = 2131165597;
        public static int dp_333 = 2131165598;
        public static int dp_334 = 2131165599;
        public static int dp_335 = 2131165600;
        public static int dp_336 = 2131165601;
        public static int dp_337 = 2131165602;
        public static int dp_338 = 2131165603;
        public static int dp_339 = 2131165604;
        public static int dp_34 = 2131165605;
        public static int dp_340 = 2131165606;
        public static int dp_341 = 2131165607;
        public static int dp_342 = 2131165608;
        public static int dp_343 = 2131165609;
        public static int dp_344 = 2131165610;
        public static int dp_345 = 2131165611;
        public static int dp_346 = 2131165612;
        public static int dp_347 = 2131165613;
        public static int dp_348 = 2131165614;
        public static int dp_349 = 2131165615;
        public static int dp_35 = 2131165616;
        public static int dp_350 = 2131165617;
        public static int dp_351 = 2131165618;
        public static int dp_352 = 2131165619;
        public static int dp_353 = 2131165620;
        public static int dp_354 = 2131165621;
        public static int dp_355 = 2131165622;
        public static int dp_356 = 2131165623;
        public static int dp_357 = 2131165624;
        public static int dp_358 = 2131165625;
        public static int dp_359 = 2131165626;
        public static int dp_36 = 2131165627;
        /**
         * From dp_360 on, the names stop stepping by one. dp_365 and dp_370 follow, and larger
         * sizes appear only as names such as dp_400, dp_500 and dp_720. Each of those sits in name
         * order among the two-digit entries, e.g. dp_400 between dp_40 and dp_41.
         */
        public static int dp_360 = 2131165628;
        /**
         * dp_365 is 2131165629, one above dp_360. Adjacent numbers here do not mean adjacent sizes
         * in the names.
         */
        public static int dp_365 = 2131165629;
        public static int dp_37 = 2131165630;
        public static int dp_370 = 2131165631;
        public static int dp_38 = 2131165632;
        public static int dp_39 = 2131165633;
        /**
         * dp_3_5 sits after dp_39 and before dp_4, following the same digit-before-underscore rule
         * as dp_1_5.
         */
        public static int dp_3_5 = 2131165634;
        public static int dp_4 = 2131165635;
        public static int dp_40 = 2131165636;
        /**
         * dp_400 falls between dp_40 and dp_41. The same holds for dp_410 after dp_41, dp_422
         * after dp_42 and dp_472 after dp_47.
         */
        public static int dp_400 = 2131165637;
        public static int dp_41 = 2131165638;
        public static int dp_410 = 2131165639;
        public static int dp_42 = 2131165640;
        public static int dp_422 = 2131165641;
        public static int dp_43 = 2131165642;
        public static int dp_44 = 2131165643;
        public static int dp_45 = 2131165644;
        public static int dp_46 = 2131165645;
        public static int dp_47 = 2131165646;
        public static int dp_472 = 2131165647;
        public static int dp_48 = 2131165648;
        public static int dp_49 = 2131165649;
        /**
         * dp_4_5 follows dp_49 and comes just before dp_5.
         */
        public static int dp_4_5 = 2131165650;
        public static int dp_5 = 2131165651;
        public static int dp_50 = 2131165652;
        public static int dp_500 = 2131165653;
        public static int dp_51 = 2131165654;
        public static int dp_52 = 2131165655;
        public static int dp_53 = 2131165656;
        public static int dp_54 = 2131165657;
        public static int dp_55 = 2131165658;
        public static int dp_56 = 2131165659;
        public static int dp_57 = 2131165660;
        public static int dp_58 = 2131165661;
        /**
         * Within the dp_ names this is the second-to-last three-digit name to slot in. dp_58 is
         * followed by dp_580, then dp_59, following the prefix rule.
         */
        public static int dp_580 = 2131165662;
        public static int dp_59 = 2131165663;
        public static int dp_6 = 2131165664;
        public static int dp_60 = 2131165665;
        public static int dp_600 = 2131165666;
        public static int dp_61 = 2131165667;
        public static int dp_62 = 2131165668;
        public static int dp_63 = 2131165669;
        public static int dp_64 = 2131165670;
        public static int dp_640 = 2131165671;
        public static int dp_65 = 2131165672;
        public static int dp_66 = 2131165673;
        public static int dp_67 = 2131165674;
        public static int dp_68 = 2131165675;
        public static int dp_69 = 2131165676;
        public static int dp_7 = 2131165677;
        public static int dp_70 = 2131165678;
        /**
         * dp_700 and dp_720 (2131165679 and 2131165682) sit after dp_70 and dp_72. The largest dp_
         * names are placed by their leading digits, not by size.
         */
        public static int dp_700 = 2131165679;
        public static int dp_71 = 2131165680;
        public static int dp_72 = 2131165681;
        public static int dp_720 = 2131165682;
        public static int dp_73 = 2131165683;
        public static int dp_74 = 2131165684;
        public static int dp_75 = 2131165685;
        public static int dp_76 = 2131165686;
        public static int dp_77 = 2131165687;
        public static int dp_78 = 2131165688;
        public static int dp_79 = 2131165689;
        public static int dp_8 = 2131165690;
        public static int dp_80 = 2131165691;
        public static int dp_81 = 2131165692;
        public static int dp_82 = 2131165693;
        public static int dp_83 = 2131165694;
        public static int dp_84 = 2131165695;
        public static int dp_85 = 2131165696;
        public static int dp_86 = 2131165697;
        public static int dp_87 = 2131165698;
        public static int dp_88 = 2131165699;
        public static int dp_89 = 2131165700;
        public static int dp_9 = 2131165701;
        public static int dp_90 = 2131165702;
        public static int dp_91 = 2131165703;
        public static int dp_92 = 2131165704;
        public static int dp_93 = 2131165705;
        public static int dp_94 = 2131165706;
        public static int dp_95 = 2131165707;
        public static int dp_96 = 2131165708;
        public static int dp_97 = 2131165709;
        public static int dp_98 = 2131165710;
        public static int dp_99 = 2131165711;
        /**
         * The dp_m_ names sort after all digit-led dp_ names because 'm' has a higher code than
         * any digit. Among themselves they use the same character order: 1, 10, 12, 2, 20, 30, 5,
         * 60, 8.
         */
        public static int dp_m_1 = 2131165712;
        public static int dp_m_10 = 2131165713;
        public static int dp_m_12 = 2131165714;
        public static int dp_m_2 = 2131165715;
        public static int dp_m_20 = 2131165716;
        public static int dp_m_30 = 2131165717;
        public static int dp_m_5 = 2131165718;
        public static int dp_m_60 = 2131165719;
        /**
         * dp_m_8 is the last dp_ entry at 2131165720. The next field, mm0_5, is 2131165744, so the
         * two families are not numbered back to back.
         */
        public static int dp_m_8 = 2131165720;
        /**
         * mm0_5 opens the mm family. It follows the dp_ ordering rules, but there is no underscore
         * after the prefix, so mm1 is followed by mm10, mm100, mm1000 to mm1009, and then mm101.
         */
        public static int mm0_5 = 2131165744;
        public static int mm1 = 2131165745;
        public static int mm10 = 2131165746;
        public static int mm100 = 2131165747;
        /**
         * The four-digit mm names run from mm1000 to mm1334, and each one sits right after its
         * three-digit prefix. Example: mm1000 to mm1009 (2131165748 to 2131165757) come between
         * mm100 and mm101.
         */
        public static int mm1000 = 2131165748;
        public static int mm1001 = 2131165749;
        public static int mm1002 = 2131165750;
        public static int mm1003 = 2131165751;
        public static int mm1004 = 2131165752;
        public static int mm1005 = 2131165753;
        public static int mm1006 = 2131165754;
        public static int mm1007 = 2131165755;
        public static int mm1008 = 2131165756;
        public static int mm1009 = 2131165757;
        /**
         * mm101 is 2131165758, eleven above mm100's 2131165747, because the ten names mm1000 to
         * mm1009 sit in between.
         */
        public static int mm101 = 2131165758;
        public static int mm1010 = 2131165759;
        public static int mm1011 = 2131165760;
        public static int mm1012 = 2131165761;
        public static int mm1013 = 2131165762;
        public static int mm1014 = 2131165763;
        public static int mm1015 = 2131165764;
        public static int mm1016 = 2131165765;
        public static int mm1017 = 2131165766;
        public static int mm1018 = 2131165767;
        public static int mm1019 = 2131165768;
        public static int mm102 = 2131165769;
        public static int mm1020 = 2131165770;
        public static int mm1021 = 2131165771;
        public static int mm1022 = 2131165772;
        public static int mm1023 = 2131165773;
        public static int mm1024 = 2131165774;
        public static int mm1025 = 2131165775;
        public static int mm1026 = 2131165776;
        public static int mm1027 = 2131165777;
        public static int mm1028 = 2131165778;
        public static int mm1029 = 2131165779;
        public static int mm103 = 2131165780;
        public static int mm1030 = 2131165781;
        public static int mm1031 = 2131165782;
        public static int mm1032 = 2131165783;
        public static int mm1033 = 2131165784;
        public static int mm1034 = 2131165785;
        public static int mm1035 = 2131165786;
        public static int mm1036 = 2131165787;
        public static int mm1037 = 2131165788;
        public static int mm1038 = 2131165789;
        public static int mm1039 = 2131165790;
        public static int mm104 = 2131165791;
        public static int mm1040 = 2131165792;
        public static int mm1041 = 2131165793;
        public static int mm1042 = 2131165794;
        public static int mm1043 = 2131165795;
        public static int mm1044 = 2131165796;
        public static int mm1045 = 2131165797;
        public static int mm1046 = 2131165798;
        public static int mm1047 = 2131165799;
        public static int mm1048 = 2131165800;
        public static int mm1049 = 2131165801;
        public static int mm105 = 2131165802;
        public static int mm1050 = 2131165803;
        public static int mm1051 = 2131165804;
        public static int mm1052 = 2131165805;
        public static int mm1053 = 2131165806;
        public static int mm1054 = 2131165807;
        public static int mm1055 = 2131165808;
        public static int mm1056 = 2131165809;
        public static int mm1057 = 2131165810;
        public static int mm1058 = 2131165811;
        public static int mm1059 = 2131165812;
        public static int mm106 = 2131165813;
        public static int mm1060 = 2131165814;
        public static int mm1061 = 2131165815;
        public static int mm1062 = 2131165816;
        public static int mm1063 = 2131165817;
        public static int mm1064 = 2131165818;
        public static int mm1065 = 2131165819;
        public static int mm1066 = 2131165820;
        public static int mm1067 = 2131165821;
        public static int mm1068 = 2131165822;
        public static int mm1069 = 2131165823;
        public static int mm107 = 2131165824;
        public static int mm1070 = 2131165825;
        public static int mm1071 = 2131165826;
        public static int mm1072 = 2131165827;
        public static int mm1073 = 2131165828;
        public static int mm1074 = 2131165829;
        public static int mm1075 = 2131165830;
        public static int mm1076 = 2131165831;
        public static int mm1077 = 2131165832;
        public static int mm1078 = 2131165833;
        public static int mm1079 = 2131165834;
        public static int mm108 = 2131165835;
        public static int mm1080 = 2131165836;
        public static int mm1081 = 2131165837;
        public static int mm1082 = 2131165838;
        public static int mm1083 = 2131165839;
        public static int mm1084 = 2131165840;
        public static int mm1085 = 2131165841;
        public static int mm1086 = 2131165842;
        public static int mm1087 = 2131165843;
        public static int mm1088 = 2131165844;
        public static int mm1089 = 2131165845;
        public static int mm109 = 2131165846;
        public static int mm1090 = 2131165847;
        public static int mm1091 = 2131165848;
        public static int mm1092 = 2131165849;
        public static int mm1093 = 2131165850;
        public static int mm1094 = 2131165851;
        public static int mm1095 = 2131165852;
        public static int mm1096 = 2131165853;
        public static int mm1097 = 2131165854;
        public static int mm1098 = 2131165855;
        public static int mm1099 = 2131165856;
        /**
         * mm11 appears only after every mm10x and mm109x name, at 2131165857, followed by mm110
         * and mm1100.
         */
        public static int mm11 = 2131165857;
        public static int mm110 = 2131165858;
        public static int mm1100 = 2131165859;
        public static int mm1101 = 2131165860;
        public static int mm1102 = 2131165861;
        public static int mm1103 = 2131165862;
        public static int mm1104 = 2131165863;
        public static int mm1105 = 2131165864;
        public static int mm1106 = 2131165865;
        public static int mm1107 = 2131165866;
        public static int mm1108 = 2131165867;
        public static int mm1109 = 2131165868;
        public static int mm111 = 2131165869;
        public static int mm1110 = 2131165870;
        public static int mm1111 = 2131165871;
        public static int mm1112 = 2131165872;
        public static int mm1113 = 2131165873;
        public static int mm1114 = 2131165874;
        public static int mm1115 = 2131165875;
        public static int mm1116 = 2131165876;
        public static int mm1117 = 2131165877;
        public static int mm1118 = 2131165878;
        public static int mm1119 = 2131165879;
        public static int mm112 = 2131165880;
        public static int mm1120 = 2131165881;
        public static int mm1121 = 2131165882;
        public static int mm1122 = 2131165883;
        public static int mm1123 = 2131165884;
        public static int mm1124 = 2131165885;
        public static int mm1125 = 2131165886;
        public static int mm1126 = 2131165887;
        public static int mm1127 = 2131165888;
        public static int mm1128 = 2131165889;
        public static int mm1129 = 2131165890;
        public static int mm113 = 2131165891;
        public static int mm1130 = 2131165892;
        public static int mm1131 = 2131165893;
        public static int mm1132 = 2131165894;
        public static int mm1133 = 2131165895;
        public static int mm1134 = 2131165896;
        public static int mm1135 = 2131165897;
        public static int mm1136 = 2131165898;
        public static int mm1137 = 2131165899;
        public static int mm1138 = 2131165900;
        public static int mm1139 = 2131165901;
        public static int mm114 = 2131165902;
        public static int mm1140 = 2131165903;
        public static int mm1141 = 2131165904;
        public static int mm1142 = 2131165905;
        public static int mm1143 = 2131165906;
        public static int mm1144 = 2131165907;
        public static int mm1145 = 2131165908;
        public static int mm1146 = 2131165909;
        public static int mm1147 = 2131165910;
        public static int mm1148 = 2131165911;
        public static int mm1149 = 2131165912;
        public static int mm115 = 2131165913;
        public static int mm1150 = 2131165914;
        public static int mm1151 = 2131165915;
        public static int mm1152 = 2131165916;
        public static int mm1153 = 2131165917;
        public static int mm1154 = 2131165918;
        public static int mm1155 = 2131165919;
        public static int mm1156 = 2131165920;
        public static int mm1157 = 2131165921;
        public static int mm1158 = 2131165922;
        public static int mm1159 = 2131165923;
        public static int mm116 = 2131165924;
        public static int mm1160 = 2131165925;
        public static int mm1161 = 2131165926;
        public static int mm1162 = 2131165927;
        public static int mm1163 = 2131165928;
        public static int mm1164 = 2131165929;
        public static int mm1165 = 2131165930;
        public static int mm1166 = 2131165931;
        public static int mm1167 = 2131165932;
        public static int mm1168 = 2131165933;
        public static int mm1169 = 2131165934;
        public static int mm117 = 2131165935;
        public static int mm1170 = 2131165936;
        public static int mm1171 = 2131165937;
        public static int mm1172 = 2131165938;
        public static int mm1173 = 2131165939;
        public static int mm1174 = 2131165940;
        public static int mm1175 = 2131165941;
        public static int mm1176 = 2131165942;
        public static int mm1177 = 2131165943;
        public static int mm1178 = 2131165944;
        public static int mm1179 = 2131165945;
        public static int mm118 = 2131165946;
        public static int mm1180 = 2131165947;
        public static int mm1181 = 2131165948;
        public static int mm1182 = 2131165949;
        public static int mm1183 = 2131165950;
        public static int mm1184 = 2131165951;
        public static int mm1185 = 2131165952;
        public static int mm1186 = 2131165953;
        public static int mm1187 = 2131165954;
        public static int mm1188 = 2131165955;
        public static int mm1189 = 2131165956;
        public static int mm119 = 2131165957;
        public static int mm1190 = 2131165958;
        public static int mm1191 = 2131165959;
        public static int mm1192 = 2131165960;
        public static int mm1193 = 2131165961;
        public static int mm1194 = 2131165962;
        public static int mm1195 = 2131165963;
        public static int mm1196 = 2131165964;
        public static int mm1197 = 2131165965;
        public static int mm1198 = 2131165966;
        public static int mm1199 = 2131165967;
        public static int mm12 = 2131165968;
        public static int mm120 = 2131165969;
        public static int mm1200 = 2131165970;
        public static int mm1201 = 2131165971;
        public static int mm1202 = 2131165972;
        public static int mm1203 = 2131165973;
        public static int mm1204 = 2131165974;
        public static int mm1205 = 2131165975;
        public static int mm1206 = 2131165976;
        public static int mm1207 = 2131165977;
        public static int mm1208 = 2131165978;
        public static int mm1209 = 2131165979;
        public static int mm121 = 2131165980;
        public static int mm1210 = 2131165981;
        public static int mm1211 = 2131165982;
        public static int mm1212 = 2131165983;
        public static int mm1213 = 2131165984;
        public static int mm1214 = 2131165985;
        public static int mm1215 = 2131165986;
        public static int mm1216 = 2131165987;
        public static int mm1217 = 2131165988;
        public static int mm1218 = 2131165989;
        public static int mm1219 = 2131165990;
        public static int mm122 = 2131165991;
        public static int mm1220 = 2131165992;
        public static int mm1221 = 2131165993;
        public static int mm1222 = 2131165994;
        public static int mm1223 = 2131165995;
        public static int mm1224 = 2131165996;
        public static int mm1225 = 2131165997;
        public static int mm1226 = 2131165998;
        public static int mm1227 = 2131165999;
        public static int mm1228 = 2131166000;
        public static int mm1229 = 2131166001;
        public static int mm123 = 2131166002;
        public static int mm1230 = 2131166003;
        public static int mm1231 = 2131166004;
        public static int mm1232 = 2131166005;
        public static int mm1233 = 2131166006;
        public static int mm1234 = 2131166007;
        public static int mm1235 = 2131166008;
        public static int mm1236 = 2131166009;
        public static int mm1237 = 2131166010;
        public static int mm1238 = 2131166011;
        public static int mm1239 = 2131166012;
        public static int mm124 = 2131166013;
        public static int mm1240 = 2131166014;
        public static int mm1241 = 2131166015;
        public static int mm1242 = 2131166016;
        public static int mm1243 = 2131166017;
        public static int mm1244 = 2131166018;
        public static int mm1245 = 2131166019;
        public static int mm1246 = 2131166020;
        public static int mm1247 = 2131166021;
        public static int mm1248 = 2131166022;
        public static int mm1249 = 2131166023;
        public static int mm125 = 2131166024;
        public static int mm1250 = 2131166025;
        public static int mm1251 = 2131166026;
        public static int mm1252 = 2131166027;
        public static int mm1253 = 2131166028;
        public static int mm1254 = 2131166029;
        public static int mm1255 = 2131166030;
        public static int mm1256 = 2131166031;
        public static int mm1257 = 2131166032;
        public static int mm1258 = 2131166033;
        public static int mm1259 = 2131166034;
        public static int mm126 = 2131166035;
        public static int mm1260 = 2131166036;
        public static int mm1261 = 2131166037;
        public static int mm1262 = 2131166038;
        public static int mm1263 = 2131166039;
        public static int mm1264 = 2131166040;
        public static int mm1265 = 2131166041;
        public static int mm1266 = 2131166042;
        public static int mm1267 = 2131166043;
        public static int mm1268 = 2131166044;
        public static int mm1269 = 2131166045;
        public static int mm127 = 2131166046;
        public static int mm1270 = 2131166047;
        public static int mm1271 = 2131166048;
        public static int mm1272 = 2131166049;
        public static int mm1273 = 2131166050;
        public static int mm1274 = 2131166051;
        public static int mm1275 = 2131166052;
        public static int mm1276 = 2131166053;
        public static int mm1277 = 2131166054;
        public static int mm1278 = 2131166055;
        public static int mm1279 = 2131166056;
        public static int mm128 = 2131166057;
        public static int mm1280 = 2131166058;
        public static int mm1281 = 2131166059;
        public static int mm1282 = 2131166060;
        public static int mm1283 = 2131166061;
        public static int mm1284 = 2131166062;
        public static int mm1285 = 2131166063;
        public static int mm1286 = 2131166064;
        public static int mm1287 = 2131166065;
        public static int mm1288 = 2131166066;
        public static int mm1289 = 2131166067;
        public static int mm129 = 2131166068;
        public static int mm1290 = 2131166069;
        public static int mm1291 = 2131166070;
        public static int mm1292 = 2131166071;
        public static int mm1293 = 2131166072;
        public static int mm1294 = 2131166073;
        public static int mm1295 = 2131166074;
        public static int mm1296 = 2131166075;
        public static int mm1297 = 2131166076;
        public static int mm1298 = 2131166077;
        public static int mm1299 = 2131166078;
        public static int mm13 = 2131166079;
        public static int mm130 = 2131166080;
        public static int mm1300 = 2131166081;
        public static int mm1301 = 2131166082;
        public static int mm1302 = 2131166083;
        public static int mm1303 = 2131166084;
        public static int mm1304 = 2131166085;
        public static int mm1305 = 2131166086;
        public static int mm1306 = 2131166087;
        public static int mm1307 = 2131166088;
        public static int mm1308 = 2131166089;
        public static int mm1309 = 2131166090;
        public static int mm131 = 2131166091;
        public static int mm1310 = 2131166092;
        public static int mm1311 = 2131166093;
        public static int mm1312 = 2131166094;
        public static int mm1313 = 2131166095;
        public static int mm1314 = 2131166096;
        public static int mm1315 = 2131166097;
        public static int mm1316 = 2131166098;
        public static int mm1317 = 2131166099;
        public static int mm1318 = 2131166100;
        public static int mm1319 = 2131166101;
        public static int mm132 = 2131166102;
        public static int mm1320 = 2131166103;
        public static int mm1321 = 2131166104;
        public static int mm1322 = 2131166105;
        public static int mm1323 = 2131166106;
        public static int mm1324 = 2131166107;
        public static int mm1325 = 2131166108;
        public static int mm1326 = 2131166109;
        public static int mm1327 = 2131166110;
        public static int mm1328 = 2131166111;
        public static int mm1329 = 2131166112;
        public static int mm133 = 2131166113;
        public static int mm1330 = 2131166114;
        public static int mm1331 = 2131166115;
        public static int mm1332 = 2131166116;
        public static int mm1333 = 2131166117;
        /**
         * mm1334 is the highest four-digit name, so the next entry is mm134 instead of a mm1335.
         */
        public static int mm1334 = 2131166118;
        /**
         * From mm134 to mm199 only two- and three-digit names remain, so numbers step by one per
         * name.
         */
        public static int mm134 = 2131166119;
        public static int mm135 = 2131166120;
        public static int mm136 = 2131166121;
        public static int mm137 = 2131166122;
        public static int mm138 = 2131166123;
        public static int mm139 = 2131166124;
        public static int mm14 = 2131166125;
        public static int mm140 = 2131166126;
        public static int mm141 = 2131166127;
        public static int mm142 = 2131166128;
        public static int mm143 = 2131166129;
        public static int mm144 = 2131166130;
        public static int mm145 = 2131166131;
        public static int mm146 = 2131166132;
        public static int mm147 = 2131166133;
        public static int mm148 = 2131166134;
        public static int mm149 = 2131166135;
        public static int mm15 = 2131166136;
        public static int mm150 = 2131166137;
        public static int mm151 = 2131166138;
        public static int mm152 = 2131166139;
        public static int mm153 = 2131166140;
        public static int mm154 = 2131166141;
        public static int mm155 = 2131166142;
        public static int mm156 = 2131166143;
        public static int mm157 = 2131166144;
        public static int mm158 = 2131166145;
        public static int mm159 = 2131166146;
        public static int mm16 = 2131166147;
        public static int mm160 = 2131166148;
        public static int mm161 = 2131166149;
        public static int mm162 = 2131166150;
        public static int mm163 = 2131166151;
        public static int mm164 = 2131166152;
        public static int mm165 = 2131166153;
        public static int mm166 = 2131166154;
        public static int mm167 = 2131166155;
        public static int mm168 = 2131166156;
        public static int mm169 = 2131166157;
        public static int mm17 = 2131166158;
        public static int mm170 = 2131166159;
        public static int mm171 = 2131166160;
        public static int mm172 = 2131166161;
        public static int mm173 = 2131166162;
        public static int mm174 = 2131166163;
        public static int mm175 = 2131166164;
        public static int mm176 = 2131166165;
        public static int mm177 = 2131166166;
        public static int mm178 = 2131166167;
        public static int mm179 = 2131166168;
        public static int mm18 = 2131166169;
        public static int mm180 = 2131166170;
        public static int mm181 = 2131166171;
        public static int mm182 = 2131166172;
        public static int mm183 = 2131166173;
        public static int mm184 = 2131166174;
        public static int mm185 = 2131166175;
        public static int mm186 = 2131166176;
        public static int mm187 = 2131166177;
        public static int mm188 = 2131166178;
        public static int mm189 = 2131166179;
        public static int mm19 = 2131166180;
        public static int mm190 = 2131166181;
        public static int mm191 = 2131166182;
        public static int mm192 = 2131166183;
        public static int mm193 = 2131166184;
        public static int mm194 = 2131166185;
        public static int mm195 = 2131166186;
        public static int mm196 = 2131166187;
        public static int mm197 = 2131166188;
        public static int mm198 = 2131166189;
        public static int mm199 = 2131166190;
        /**
         * mm2 appears only after mm199. It opens the block for leading digit 2, which continues
         * with mm20, mm200 and so on. Each single-digit name opens the block of its digit in the
         * same way, as mm3, mm5, mm6, mm7, mm8 and mm9 do further down.
         */
        public static int mm2 = 2131166191;
        public static int mm20 = 2131166192;
        public static int mm200 = 2131166193;
        public static int mm201 = 2131166194;
        public static int mm202 = 2131166195;
        public static int mm203 = 2131166196;
        public static int mm204 = 2131166197;
        public static int mm205 = 2131166198;
        public static int mm206 = 2131166199;
        public static int mm207 = 2131166200;
        public static int mm208 = 2131166201;
        public static int mm209 = 2131166202;
        public static int mm21 = 2131166203;
        public static int mm210 = 2131166204;
        public static int mm211 = 2131166205;
        public static int mm212 = 2131166206;
        public static int mm213 = 2131166207;
        public static int mm214 = 2131166208;
        public static int mm215 = 2131166209;
        public static int mm216 = 2131166210;
        public static int mm217 = 2131166211;
        public static int mm218 = 2131166212;
        public static int mm219 = 2131166213;
        public static int mm22 = 2131166214;
        public static int mm220 = 2131166215;
        public static int mm221 = 2131166216;
        public static int mm222 = 2131166217;
        public static int mm223 = 2131166218;
        public static int mm224 = 2131166219;
        public static int mm225 = 2131166220;
        public static int mm226 = 2131166221;
        public static int mm227 = 2131166222;
        public static int mm228 = 2131166223;
        public static int mm229 = 2131166224;
        public static int mm23 = 2131166225;
        public static int mm230 = 2131166226;
        public static int mm231 = 2131166227;
        public static int mm232 = 2131166228;
        public static int mm233 = 2131166229;
        public static int mm234 = 2131166230;
        public static int mm235 = 2131166231;
        public static int mm236 = 2131166232;
        public static int mm237 = 2131166233;
        public static int mm238 = 2131166234;
        public static int mm239 = 2131166235;
        public static int mm24 = 2131166236;
        public static int mm240 = 2131166237;
        public static int mm241 = 2131166238;
        public static int mm242 = 2131166239;
        public static int mm243 = 2131166240;
        public static int mm244 = 2131166241;
        public static int mm245 = 2131166242;
        public static int mm246 = 2131166243;
        public static int mm247 = 2131166244;
        public static int mm248 = 2131166245;
        public static int mm249 = 2131166246;
        public static int mm25 = 2131166247;
        public static int mm250 = 2131166248;
        public static int mm251 = 2131166249;
        public static int mm252 = 2131166250;
        public static int mm253 = 2131166251;
        public static int mm254 = 2131166252;
        public static int mm255 = 2131166253;
        public static int mm256 = 2131166254;
        public static int mm257 = 2131166255;
        public static int mm258 = 2131166256;
        public static int mm259 = 2131166257;
        public static int mm26 = 2131166258;
        public static int mm260 = 2131166259;
        public static int mm261 = 2131166260;
        public static int mm262 = 2131166261;
        public static int mm263 = 2131166262;
        public static int mm264 = 2131166263;
        public static int mm265 = 2131166264;
        public static int mm266 = 2131166265;
        public static int mm267 = 2131166266;
        public static int mm268 = 2131166267;
        public static int mm269 = 2131166268;
        public static int mm27 = 2131166269;
        public static int mm270 = 2131166270;
        public static int mm271 = 2131166271;
        public static int mm272 = 2131166272;
        public static int mm273 = 2131166273;
        public static int mm274 = 2131166274;
        public static int mm275 = 2131166275;
        public static int mm276 = 2131166276;
        public static int mm277 = 2131166277;
        public static int mm278 = 2131166278;
        public static int mm279 = 2131166279;
        public static int mm28 = 2131166280;
        public static int mm280 = 2131166281;
        public static int mm281 = 2131166282;
        public static int mm282 = 2131166283;
        public static int mm283 = 2131166284;
        public static int mm284 = 2131166285;
        public static int mm285 = 2131166286;
        public static int mm286 = 2131166287;
        public static int mm287 = 2131166288;
        public static int mm288 = 2131166289;
        public static int mm289 = 2131166290;
        public static int mm29 = 2131166291;
        public static int mm290 = 2131166292;
        public static int mm291 = 2131166293;
        public static int mm292 = 2131166294;
        public static int mm293 = 2131166295;
        public static int mm294 = 2131166296;
        public static int mm295 = 2131166297;
        public static int mm296 = 2131166298;
        public static int mm297 = 2131166299;
        public static int mm298 = 2131166300;
        public static int mm299 = 2131166301;
        /**
         * mm3 at 2131166302 opens the block for leading digit 3, which runs to mm399.
         */
        public static int mm3 = 2131166302;
        public static int mm30 = 2131166303;
        public static int mm300 = 2131166304;
        public static int mm301 = 2131166305;
        public static int mm302 = 2131166306;
        public static int mm303 = 2131166307;
        public static int mm304 = 2131166308;
        public static int mm305 = 2131166309;
        public static int mm306 = 2131166310;
        public static int mm307 = 2131166311;
        public static int mm308 = 2131166312;
        public static int mm309 = 2131166313;
        public static int mm31 = 2131166314;
        public static int mm310 = 2131166315;
        public static int mm311 = 2131166316;
        public static int mm312 = 2131166317;
        public static int mm313 = 2131166318;
        public static int mm314 = 2131166319;
        public static int mm315 = 2131166320;
        public static int mm316 = 2131166321;
        public static int mm317 = 2131166322;
        public static int mm318 = 2131166323;
        public static int mm319 = 2131166324;
        public static int mm32 = 2131166325;
        public static int mm320 = 2131166326;
        public static int mm321 = 2131166327;
        public static int mm322 = 2131166328;
        public static int mm323 = 2131166329;
        public static int mm324 = 2131166330;
        public static int mm325 = 2131166331;
        public static int mm326 = 2131166332;
        public static int mm327 = 2131166333;
        public static int mm328 = 2131166334;
        public static int mm329 = 2131166335;
        public static int mm33 = 2131166336;
        public static int mm330 = 2131166337;
        public static int mm331 = 2131166338;
        public static int mm332 = 2131166339;
        public static int mm333 = 2131166340;
        public static int mm334 = 2131166341;
        public static int mm335 = 2131166342;
        public static int mm336 = 2131166343;
        public static int mm337 = 2131166344;
        public static int mm338 = 2131166345;
        public static int mm339 = 2131166346;
        public static int mm34 = 2131166347;
        public static int mm340 = 2131166348;
        public static int mm341 = 2131166349;
        public static int mm342 = 2131166350;
        public static int mm343 = 2131166351;
        public static int mm344 = 2131166352;
        public static int mm345 = 2131166353;
        public static int mm346 = 2131166354;
        public static int mm347 = 2131166355;
        public static int mm348 = 2131166356;
        public static int mm349 = 2131166357;
        public static int mm35 = 2131166358;
        public static int mm350 = 2131166359;
        public static int mm351 = 2131166360;
        public static int mm352 = 2131166361;
        public static int mm353 = 2131166362;
        public static int mm354 = 2131166363;
        public static int mm355 = 2131166364;
        public static int mm356 = 2131166365;
        public static int mm357 = 2131166366;
        public static int mm358 = 2131166367;
        public static int mm359 = 2131166368;
        public static int mm36 = 2131166369;
        public static int mm360 = 2131166370;
        public static int mm361 = 2131166371;
        public static int mm362 = 2131166372;
        public static int mm363 = 2131166373;
        public static int mm364 = 2131166374;
        public static int mm365 = 2131166375;
        public static int mm366 = 2131166376;
        public static int mm367 = 2131166377;
        public static int mm368 = 2131166378;
        public static int mm369 = 2131166379;
        public static int mm37 = 2131166380;
        public static int mm370 = 2131166381;
        public static int mm371 = 2131166382;
        public static int mm372 = 2131166383;
        public static int mm373 = 2131166384;
        public static int mm374 = 2131166385;
        public static int mm375 = 2131166386;
        public static int mm376 = 2131166387;
        public static int mm377 = 2131166388;
        public static int mm378 = 2131166389;
        public static int mm379 = 2131166390;
        public static int mm38 = 2131166391;
        public static int mm380 = 2131166392;
        public static int mm381 = 2131166393;
        public static int mm382 = 2131166394;
        public static int mm383 = 2131166395;
        public static int mm384 = 2131166396;
        public static int mm385 = 2131166397;
        public static int mm386 = 2131166398;
        public static int mm387 = 2131166399;
        public static int mm388 = 2131166400;
        public static int mm389 = 2131166401;
        public static int mm39 = 2131166402;
        public static int mm390 = 2131166403;
        public static int mm391 = 2131166404;
        public static int mm392 = 2131166405;
        public static int mm393 = 2131166406;
        public static int mm394 = 2131166407;
        public static int mm395 = 2131166408;
        public static int mm396 = 2131166409;
        public static int mm397 = 2131166410;
        public static int mm398 = 2131166411;
        public static int mm399 = 2131166412;
        /**
         * mm399 is 2131166412 but mm40 is 2131166414, so the numbers are not always consecutive.
         * An identifier must always be read by its field name, never computed from a neighbour's
         * value.
         */
        public static int mm40 = 2131166414;
        public static int mm400 = 2131166415;
        public static int mm401 = 2131166416;
        public static int mm402 = 2131166417;
        public static int mm403 = 2131166418;
        public static int mm404 = 2131166419;
        public static int mm405 = 2131166420;
        public static int mm406 = 2131166421;
        public static int mm407 = 2131166422;
        public static int mm408 = 2131166423;
        public static int mm409 = 2131166424;
        public static int mm41 = 2131166425;
        public static int mm410 = 2131166426;
        public static int mm411 = 2131166427;
        public static int mm412 = 2131166428;
        public static int mm413 = 2131166429;
        public static int mm414 = 2131166430;
        public static int mm415 = 2131166431;
        public static int mm416 = 2131166432;
        public static int mm417 = 2131166433;
        public static int mm418 = 2131166434;
        public static int mm419 = 2131166435;
        public static int mm42 = 2131166436;
        public static int mm420 = 2131166437;
        public static int mm421 = 2131166438;
        public static int mm422 = 2131166439;
        public static int mm423 = 2131166440;
        public static int mm424 = 2131166441;
        public static int mm425 = 2131166442;
        public static int mm426 = 2131166443;
        public static int mm427 = 2131166444;
        public static int mm428 = 2131166445;
        public static int mm429 = 2131166446;
        public static int mm43 = 2131166447;
        public static int mm430 = 2131166448;
        public static int mm431 = 2131166449;
        public static int mm432 = 2131166450;
        public static int mm433 = 2131166451;
        public static int mm434 = 2131166452;
        public static int mm435 = 2131166453;
        public static int mm436 = 2131166454;
        public static int mm437 = 2131166455;
        public static int mm438 = 2131166456;
        public static int mm439 = 2131166457;
        public static int mm44 = 2131166458;
        public static int mm440 = 2131166459;
        public static int mm441 = 2131166460;
        public static int mm442 = 2131166461;
        public static int mm443 = 2131166462;
        public static int mm444 = 2131166463;
        public static int mm445 = 2131166464;
        public static int mm446 = 2131166465;
        public static int mm447 = 2131166466;
        public static int mm448 = 2131166467;
        public static int mm449 = 2131166468;
        public static int mm45 = 2131166469;
        public static int mm450 = 2131166470;
        public static int mm451 = 2131166471;
        public static int mm452 = 2131166472;
        public static int mm453 = 2131166473;
        public static int mm454 = 2131166474;
        public static int mm455 = 2131166475;
        public static int mm456 = 2131166476;
        public static int mm457 = 2131166477;
        public static int mm458 = 2131166478;
        public static int mm459 = 2131166479;
        public static int mm46 = 2131166480;
        public static int mm460 = 2131166481;
        public static int mm461 = 2131166482;
        public static int mm462 = 2131166483;
        public static int mm463 = 2131166484;
        public static int mm464 = 2131166485;
        public static int mm465 = 2131166486;
        public static int mm466 = 2131166487;
        public static int mm467 = 2131166488;
        public static int mm468 = 2131166489;
        public static int mm469 = 2131166490;
        public static int mm47 = 2131166491;
        public static int mm470 = 2131166492;
        public static int mm471 = 2131166493;
        public static int mm472 = 2131166494;
        public static int mm473 = 2131166495;
        public static int mm474 = 2131166496;
        public static int mm475 = 2131166497;
        public static int mm476 = 2131166498;
        public static int mm477 = 2131166499;
        public static int mm478 = 2131166500;
        public static int mm479 = 2131166501;
        public static int mm48 = 2131166502;
        public static int mm480 = 2131166503;
        public static int mm481 = 2131166504;
        public static int mm482 = 2131166505;
        public static int mm483 = 2131166506;
        public static int mm484 = 2131166507;
        public static int mm485 = 2131166508;
        public static int mm486 = 2131166509;
        public static int mm487 = 2131166510;
        public static int mm488 = 2131166511;
        public static int mm489 = 2131166512;
        public static int mm49 = 2131166513;
        public static int mm490 = 2131166514;
        public static int mm491 = 2131166515;
        public static int mm492 = 2131166516;
        public static int mm493 = 2131166517;
        public static int mm494 = 2131166518;
        public static int mm495 = 2131166519;
        public static int mm496 = 2131166520;
        public static int mm497 = 2131166521;
        public static int mm498 = 2131166522;
        public static int mm499 = 2131166523;
        /**
         * mm5 opens the block for leading digit 5 at 2131166524, directly after mm499 at
         * 2131166523.
         */
        public static int mm5 = 2131166524;
        public static int mm50 = 2131166525;
        public static int mm500 = 2131166526;
        public static int mm501 = 2131166527;
        public static int mm502 = 2131166528;
        public static int mm503 = 2131166529;
        public static int mm504 = 2131166530;
        public static int mm505 = 2131166531;
        public static int mm506 = 2131166532;
        public static int mm507 = 2131166533;
        public static int mm508 = 2131166534;
        public static int mm509 = 2131166535;
        public static int mm51 = 2131166536;
        public static int mm510 = 2131166537;
        public static int mm511 = 2131166538;
        public static int mm512 = 2131166539;
        public static int mm513 = 2131166540;
        public static int mm514 = 2131166541;
        public static int mm515 = 2131166542;
        public static int mm516 = 2131166543;
        public static int mm517 = 2131166544;
        public static int mm518 = 2131166545;
        public static int mm519 = 2131166546;
        public static int mm52 = 2131166547;
        public static int mm520 = 2131166548;
        public static int mm521 = 2131166549;
        public static int mm522 = 2131166550;
        public static int mm523 = 2131166551;
        public static int mm524 = 2131166552;
        public static int mm525 = 2131166553;
        public static int mm526 = 2131166554;
        public static int mm527 = 2131166555;
        public static int mm528 = 2131166556;
        public static int mm529 = 2131166557;
        public static int mm53 = 2131166558;
        public static int mm530 = 2131166559;
        public static int mm531 = 2131166560;
        public static int mm532 = 2131166561;
        public static int mm533 = 2131166562;
        public static int mm534 = 2131166563;
        public static int mm535 = 2131166564;
        public static int mm536 = 2131166565;
        public static int mm537 = 2131166566;
        public static int mm538 = 2131166567;
        public static int mm539 = 2131166568;
        public static int mm54 = 2131166569;
        public static int mm540 = 2131166570;
        public static int mm541 = 2131166571;
        public static int mm542 = 2131166572;
        public static int mm543 = 2131166573;
        public static int mm544 = 2131166574;
        public static int mm545 = 2131166575;
        public static int mm546 = 2131166576;
        public static int mm547 = 2131166577;
        public static int mm548 = 2131166578;
        public static int mm549 = 2131166579;
        public static int mm55 = 2131166580;
        public static int mm550 = 2131166581;
        public static int mm551 = 2131166582;
        public static int mm552 = 2131166583;
        public static int mm553 = 2131166584;
        public static int mm554 = 2131166585;
        public static int mm555 = 2131166586;
        public static int mm556 = 2131166587;
        public static int mm557 = 2131166588;
        public static int mm558 = 2131166589;
        public static int mm559 = 2131166590;
        public static int mm56 = 2131166591;
        public static int mm560 = 2131166592;
        public static int mm561 = 2131166593;
        public static int mm562 = 2131166594;
        public static int mm563 = 2131166595;
        public static int mm564 = 2131166596;
        public static int mm565 = 2131166597;
        public static int mm566 = 2131166598;
        public static int mm567 = 2131166599;
        public static int mm568 = 2131166600;
        public static int mm569 = 2131166601;
        public static int mm57 = 2131166602;
        public static int mm570 = 2131166603;
        public static int mm571 = 2131166604;
        public static int mm572 = 2131166605;
        public static int mm573 = 2131166606;
        public static int mm574 = 2131166607;
        public static int mm575 = 2131166608;
        public static int mm576 = 2131166609;
        public static int mm577 = 2131166610;
        public static int mm578 = 2131166611;
        public static int mm579 = 2131166612;
        public static int mm58 = 2131166613;
        public static int mm580 = 2131166614;
        public static int mm581 = 2131166615;
        public static int mm582 = 2131166616;
        public static int mm583 = 2131166617;
        public static int mm584 = 2131166618;
        public static int mm585 = 2131166619;
        public static int mm586 = 2131166620;
        public static int mm587 = 2131166621;
        public static int mm588 = 2131166622;
        public static int mm589 = 2131166623;
        public static int mm59 = 2131166624;
        public static int mm590 = 2131166625;
        public static int mm591 = 2131166626;
        public static int mm592 = 2131166627;
        public static int mm593 = 2131166628;
        public static int mm594 = 2131166629;
        public static int mm595 = 2131166630;
        public static int mm596 = 2131166631;
        public static int mm597 = 2131166632;
        public static int mm598 = 2131166633;
        public static int mm599 = 2131166634;
        /**
         * mm6 at 2131166635 follows mm599 and opens the block for leading digit 6.
         */
        public static int mm6 = 2131166635;
        public static int mm60 = 2131166636;
        public static int mm600 = 2131166637;
        public static int mm601 = 2131166638;
        public static int mm602 = 2131166639;
        public static int mm603 = 2131166640;
        public static int mm604 = 2131166641;
        public static int mm605 = 2131166642;
        public static int mm606 = 2131166643;
        public static int mm607 = 2131166644;
        public static int mm608 = 2131166645;
        public static int mm609 = 2131166646;
        public static int mm61 = 2131166647;
        public static int mm610 = 2131166648;
        public static int mm611 = 2131166649;
        public static int mm612 = 2131166650;
        public static int mm613 = 2131166651;
        public static int mm614 = 2131166652;
        public static int mm615 = 2131166653;
        public static int mm616 = 2131166654;
        public static int mm617 = 2131166655;
        public static int mm618 = 2131166656;
        public static int mm619 = 2131166657;
        public static int mm62 = 2131166658;
        public static int mm620 = 2131166659;
        public static int mm621 = 2131166660;
        public static int mm622 = 2131166661;
        public static int mm623 = 2131166662;
        public static int mm624 = 2131166663;
        public static int mm625 = 2131166664;
        public static int mm626 = 2131166665;
        public static int mm627 = 2131166666;
        public static int mm628 = 2131166667;
        public static int mm629 = 2131166668;
        public static int mm63 = 2131166669;
        public static int mm630 = 2131166670;
        public static int mm631 = 2131166671;
        public static int mm632 = 2131166672;
        public static int mm633 = 2131166673;
        public static int mm634 = 2131166674;
        public static int mm635 = 2131166675;
        public static int mm636 = 2131166676;
        public static int mm637 = 2131166677;
        public static int mm638 = 2131166678;
        public static int mm639 = 2131166679;
        public static int mm64 = 2131166680;
        public static int mm640 = 2131166681;
        public static int mm641 = 2131166682;
        public static int mm642 = 2131166683;
        public static int mm643 = 2131166684;
        public static int mm644 = 2131166685;
        public static int mm645 = 2131166686;
        public static int mm646 = 2131166687;
        public static int mm647 = 2131166688;
        public static int mm648 = 2131166689;
        public static int mm649 = 2131166690;
        public static int mm65 = 2131166691;
        public static int mm650 = 2131166692;
        public static int mm651 = 2131166693;
        public static int mm652 = 2131166694;
        public static int mm653 = 2131166695;
        public static int mm654 = 2131166696;
        public static int mm655 = 2131166697;
        public static int mm656 = 2131166698;
        public static int mm657 = 2131166699;
        public static int mm658 = 2131166700;
        public static int mm659 = 2131166701;
        public static int mm66 = 2131166702;
        public static int mm660 = 2131166703;
        public static int mm661 = 2131166704;
        public static int mm662 = 2131166705;
        public static int mm663 = 2131166706;
        public static int mm664 = 2131166707;
        public static int mm665 = 2131166708;
        public static int mm666 = 2131166709;
        public static int mm667 = 2131166710;
        public static int mm668 = 2131166711;
        public static int mm669 = 2131166712;
        public static int mm67 = 2131166713;
        public static int mm670 = 2131166714;
        public static int mm671 = 2131166715;
        public static int mm672 = 2131166716;
        public static int mm673 = 2131166717;
        public static int mm674 = 2131166718;
        public static int mm675 = 2131166719;
        public static int mm676 = 2131166720;
        public static int mm677 = 2131166721;
        public static int mm678 = 2131166722;
        public static int mm679 = 2131166723;
        public static int mm68 = 2131166724;
        public static int mm680 = 2131166725;
        public static int mm681 = 2131166726;
        public static int mm682 = 2131166727;
        public static int mm683 = 2131166728;
        public static int mm684 = 2131166729;
        public static int mm685 = 2131166730;
        public static int mm686 = 2131166731;
        public static int mm687 = 2131166732;
        public static int mm688 = 2131166733;
        public static int mm689 = 2131166734;
        public static int mm69 = 2131166735;
        public static int mm690 = 2131166736;
        public static int mm691 = 2131166737;
        public static int mm692 = 2131166738;
        public static int mm693 = 2131166739;
        public static int mm694 = 2131166740;
        public static int mm695 = 2131166741;
        public static int mm696 = 2131166742;
        public static int mm697 = 2131166743;
        public static int mm698 = 2131166744;
        public static int mm699 = 2131166745;
        /**
         * mm7 at 2131166746 follows mm699 and opens the block for leading digit 7.
         */
        public static int mm7 = 2131166746;
        public static int mm70 = 2131166747;
        public static int mm700 = 2131166748;
        public static int mm701 = 2131166749;
        public static int mm702 = 2131166750;
        public static int mm703 = 2131166751;
        public static int mm704 = 2131166752;
        public static int mm705 = 2131166753;
        public static int mm706 = 2131166754;
        public static int mm707 = 2131166755;
        public static int mm708 = 2131166756;
        public static int mm709 = 2131166757;
        public static int mm71 = 2131166758;
        public static int mm710 = 2131166759;
        public static int mm711 = 2131166760;
        public static int mm712 = 2131166761;
        public static int mm713 = 2131166762;
        public static int mm714 = 2131166763;
        public static int mm715 = 2131166764;
        public static int mm716 = 2131166765;
        public static int mm717 = 2131166766;
        public static int mm718 = 2131166767;
        public static int mm719 = 2131166768;
        public static int mm72 = 2131166769;
        public static int mm720 = 2131166770;
        public static int mm721 = 2131166771;
        public static int mm722 = 2131166772;
        public static int mm723 = 2131166773;
        public static int mm724 = 2131166774;
        public static int mm725 = 2131166775;
        public static int mm726 = 2131166776;
        public static int mm727 = 2131166777;
        public static int mm728 = 2131166778;
        public static int mm729 = 2131166779;
        public static int mm73 = 2131166780;
        public static int mm730 = 2131166781;
        public static int mm731 = 2131166782;
        public static int mm732 = 2131166783;
        public static int mm733 = 2131166784;
        public static int mm734 = 2131166785;
        public static int mm735 = 2131166786;
        public static int mm736 = 2131166787;
        public static int mm737 = 2131166788;
        public static int mm738 = 2131166789;
        public static int mm739 = 2131166790;
        public static int mm74 = 2131166791;
        public static int mm740 = 2131166792;
        public static int mm741 = 2131166793;
        public static int mm742 = 2131166794;
        public static int mm743 = 2131166795;
        public static int mm744 = 2131166796;
        public static int mm745 = 2131166797;
        public static int mm746 = 2131166798;
        public static int mm747 = 2131166799;
        public static int mm748 = 2131166800;
        public static int mm749 = 2131166801;
        public static int mm75 = 2131166802;
        public static int mm750 = 2131166803;
        public static int mm751 = 2131166804;
        public static int mm752 = 2131166805;
        public static int mm753 = 2131166806;
        public static int mm754 = 2131166807;
        public static int mm755 = 2131166808;
        public static int mm756 = 2131166809;
        public static int mm757 = 2131166810;
        public static int mm758 = 2131166811;
        public static int mm759 = 2131166812;
        public static int mm76 = 2131166813;
        public static int mm760 = 2131166814;
        public static int mm761 = 2131166815;
        public static int mm762 = 2131166816;
        public static int mm763 = 2131166817;
        public static int mm764 = 2131166818;
        public static int mm765 = 2131166819;
        public static int mm766 = 2131166820;
        public static int mm767 = 2131166821;
        public static int mm768 = 2131166822;
        public static int mm769 = 2131166823;
        public static int mm77 = 2131166824;
        public static int mm770 = 2131166825;
        public static int mm771 = 2131166826;
        public static int mm772 = 2131166827;
        public static int mm773 = 2131166828;
        public static int mm774 = 2131166829;
        public static int mm775 = 2131166830;
        public static int mm776 = 2131166831;
        public static int mm777 = 2131166832;
        public static int mm778 = 2131166833;
        public static int mm779 = 2131166834;
        public static int mm78 = 2131166835;
        public static int mm780 = 2131166836;
        public static int mm781 = 2131166837;
        public static int mm782 = 2131166838;
        public static int mm783 = 2131166839;
        public static int mm784 = 2131166840;
        public static int mm785 = 2131166841;
        public static int mm786 = 2131166842;
        public static int mm787 = 2131166843;
        public static int mm788 = 2131166844;
        public static int mm789 = 2131166845;
        public static int mm79 = 2131166846;
        public static int mm790 = 2131166847;
        public static int mm791 = 2131166848;
        public static int mm792 = 2131166849;
        public static int mm793 = 2131166850;
        public static int mm794 = 2131166851;
        public static int mm795 = 2131166852;
        public static int mm796 = 2131166853;
        public static int mm797 = 2131166854;
        public static int mm798 = 2131166855;
        public static int mm799 = 2131166856;
        /**
         * mm8 at 2131166857 follows mm799 and opens the block for leading digit 8.
         */
        public static int mm8 = 2131166857;
        public static int mm80 = 2131166858;
        public static int mm800 = 2131166859;
        public static int mm801 = 2131166860;
        public static int mm802 = 2131166861;
        public static int mm803 = 2131166862;
        public static int mm804 = 2131166863;
        public static int mm805 = 2131166864;
        public static int mm806 = 2131166865;
        public static int mm807 = 2131166866;
        public static int mm808 = 2131166867;
        public static int mm809 = 2131166868;
        public static int mm81 = 2131166869;
        public static int mm810 = 2131166870;
        public static int mm811 = 2131166871;
        public static int mm812 = 2131166872;
        public static int mm813 = 2131166873;
        public static int mm814 = 2131166874;
        public static int mm815 = 2131166875;
        public static int mm816 = 2131166876;
        public static int mm817 = 2131166877;
        public static int mm818 = 2131166878;
        public static int mm819 = 2131166879;
        public static int mm82 = 2131166880;
        public static int mm820 = 2131166881;
        public static int mm821 = 2131166882;
        public static int mm822 = 2131166883;
        public static int mm823 = 2131166884;
        public static int mm824 = 2131166885;
        public static int mm825 = 2131166886;
        public static int mm826 = 2131166887;
        public static int mm827 = 2131166888;
        public static int mm828 = 2131166889;
        public static int mm829 = 2131166890;
        public static int mm83 = 2131166891;
        public static int mm830 = 2131166892;
        public static int mm831 = 2131166893;
        public static int mm832 = 2131166894;
        public static int mm833 = 2131166895;
        public static int mm834 = 2131166896;
        public static int mm835 = 2131166897;
        public static int mm836 = 2131166898;
        public static int mm837 = 2131166899;
        public static int mm838 = 2131166900;
        public static int mm839 = 2131166901;
        public static int mm84 = 2131166902;
        public static int mm840 = 2131166903;
        public static int mm841 = 2131166904;
        public static int mm842 = 2131166905;
        public static int mm843 = 2131166906;
        public static int mm844 = 2131166907;
        public static int mm845 = 2131166908;
        public static int mm846 = 2131166909;
        public static int mm847 = 2131166910;
        public static int mm848 = 2131166911;
        public static int mm849 = 2131166912;
        public static int mm85 = 2131166913;
        public static int mm850 = 2131166914;
        public static int mm851 = 2131166915;
        public static int mm852 = 2131166916;
        public static int mm853 = 2131166917;
        public static int mm854 = 2131166918;
        public static int mm855 = 2131166919;
        public static int mm856 = 2131166920;
        public static int mm857 = 2131166921;
        public static int mm858 = 2131166922;
        public static int mm859 = 2131166923;
        public static int mm86 = 2131166924;
        public static int mm860 = 2131166925;
        public static int mm861 = 2131166926;
        public static int mm862 = 2131166927;
        public static int mm863 = 2131166928;
        public static int mm864 = 2131166929;
        public static int mm865 = 2131166930;
        public static int mm866 = 2131166931;
        public static int mm867 = 2131166932;
        public static int mm868 = 2131166933;
        public static int mm869 = 2131166934;
        public static int mm87 = 2131166935;
        public static int mm870 = 2131166936;
        public static int mm871 = 2131166937;
        public static int mm872 = 2131166938;
        public static int mm873 = 2131166939;
        public static int mm874 = 2131166940;
        public static int mm875 = 2131166941;
        public static int mm876 = 2131166942;
        public static int mm877 = 2131166943;
        public static int mm878 = 2131166944;
        public static int mm879 = 2131166945;
        public static int mm88 = 2131166946;
        public static int mm880 = 2131166947;
        public static int mm881 = 2131166948;
        public static int mm882 = 2131166949;
        public static int mm883 = 2131166950;
        public static int mm884 = 2131166951;
        public static int mm885 = 2131166952;
        public static int mm886 = 2131166953;
        public static int mm887 = 2131166954;
        public static int mm888 = 2131166955;
        public static int mm889 = 2131166956;
        public static int mm89 = 2131166957;
        public static int mm890 = 2131166958;
        public static int mm891 = 2131166959;
        public static int mm892 = 2131166960;
        public static int mm893 = 2131166961;
        public static int mm894 = 2131166962;
        public static int mm895 = 2131166963;
        public static int mm896 = 2131166964;
        public static int mm897 = 2131166965;
        public static int mm898 = 2131166966;
        public static int mm899 = 2131166967;
        /**
         * mm9 at 2131166968 follows mm899 and opens the last digit block, which ends at mm999.
         */
        public static int mm9 = 2131166968;
        public static int mm90 = 2131166969;
        public static int mm900 = 2131166970;
        public static int mm901 = 2131166971;
        public static int mm902 = 2131166972;
        public static int mm903 = 2131166973;
        public static int mm904 = 2131166974;
        public static int mm905 = 2131166975;
        public static int mm906 = 2131166976;
        public static int mm907 = 2131166977;
        public static int mm908 = 2131166978;
        public static int mm909 = 2131166979;
        public static int mm91 = 2131166980;
        public static int mm910 = 2131166981;
        public static int mm911 = 2131166982;
        public static int mm912 = 2131166983;
        public static int mm913 = 2131166984;
        public static int mm914 = 2131166985;
        public static int mm915 = 2131166986;
        public static int mm916 = 2131166987;
        public static int mm917 = 2131166988;
        public static int mm918 = 2131166989;
        public static int mm919 = 2131166990;
        public static int mm92 = 2131166991;
        public static int mm920 = 2131166992;
        public static int mm921 = 2131166993;
        public static int mm922 = 2131166994;
        public static int mm923 = 2131166995;
        public static int mm924 = 2131166996;
        public static int mm925 = 2131166997;
        public static int mm926 = 2131166998;
        public static int mm927 = 2131166999;
        public static int mm928 = 2131167000;
        public static int mm929 = 2131167001;
        public static int mm93 = 2131167002;
        public static int mm930 = 2131167003;
        public static int mm931 = 2131167004;
        public static int mm932 = 2131167005;
        public static int mm933 = 2131167006;
        public static int mm934 = 2131167007;
        public static int mm935 = 2131167008;
        public static int mm936 = 2131167009;
        public static int mm937 = 2131167010;
        public static int mm938 = 2131167011;
        public static int mm939 = 2131167012;
        public static int mm94 = 2131167013;
        public static int mm940 = 2131167014;
        public static int mm941 = 2131167015;
        public static int mm942 = 2131167016;
        public static int mm943 = 2131167017;
        public static int mm944 = 2131167018;
        public static int mm945 = 2131167019;
        public static int mm946 = 2131167020;
        public static int mm947 = 2131167021;
        public static int mm948 = 2131167022;
        public static int mm949 = 2131167023;
        public static int mm95 = 2131167024;
        public static int mm950 = 2131167025;
        public static int mm951 = 2131167026;
        public static int mm952 = 2131167027;
        public static int mm953 = 2131167028;
        public static int mm954 = 2131167029;
        public static int mm955 = 2131167030;
        public static int mm956 = 2131167031;
        public static int mm957 = 2131167032;
        public static int mm958 = 2131167033;
        public static int mm959 = 2131167034;
        public static int mm96 = 2131167035;
        public static int mm960 = 2131167036;
        public static int mm961 = 2131167037;
        public static int mm962 = 2131167038;
        public static int mm963 = 2131167039;
        public static int mm964 = 2131167040;
        public static int mm965 = 2131167041;
        public static int mm966 = 2131167042;
        public static int mm967 = 2131167043;
        public static int mm968 = 2131167044;
        public static int mm969 = 2131167045;
        public static int mm97 = 2131167046;
        public static int mm970 = 2131167047;
        public static int mm971 = 2131167048;
        public static int mm972 = 2131167049;
        public static int mm973 = 2131167050;
        public static int mm974 = 2131167051;
        public static int mm975 = 2131167052;
        public static int mm976 = 2131167053;
        public static int mm977 = 2131167054;
        public static int mm978 = 2131167055;
        public static int mm979 = 2131167056;
        public static int mm98 = 2131167057;
        public static int mm980 = 2131167058;
        public static int mm981 = 2131167059;
        public static int mm982 = 2131167060;
        public static int mm983 = 2131167061;
        public static int mm984 = 2131167062;
        public static int mm985 = 2131167063;
        public static int mm986 = 2131167064;
        public static int mm987 = 2131167065;
        public static int mm988 = 2131167066;
        public static int mm989 = 2131167067;
        public static int mm99 = 2131167068;
        public static int mm990 = 2131167069;
        public static int mm991 = 2131167070;
        public static int mm992 = 2131167071;
        public static int mm993 = 2131167072;
        public static int mm994 = 2131167073;
        public static int mm995 = 2131167074;
        public static int mm996 = 2131167075;
        public static int mm997 = 2131167076;
        public static int mm998 = 2131167077;
        public static int mm999 = 2131167078;
        /**
         * mm_10 and mm_20 sort after mm999 because '_' has a higher code than any digit, and they
         * close the mm family. They are distinct names from mm10 and mm20 and carry different
         * numbers.
         */
        public static int mm_10 = 2131167079;
        public static int mm_20 = 2131167080;
        /**
         * The sp_ family starts at 2131167261, well above mm_20's 2131167080. Its names go from
         * sp_10 to sp_25 in steps of one, then from 28 to 42 in steps of two, then sp_48. The
         * one-digit names sp_6 to sp_9 come last, because '6' to '9' compare greater than the '4'
         * that starts sp_48.
         */
        public static int sp_10 = 2131167261;
        public static int sp_11 = 2131167262;
        public static int sp_12 = 2131167263;
        public static int sp_13 = 2131167264;
        public static int sp_14 = 2131167265;
        public static int sp_15 = 2131167266;
        public static int sp_16 = 2131167267;
        public static int sp_17 = 2131167268;
        public static int sp_18 = 2131167269;
        public static int sp_19 = 2131167270;
        public static int sp_20 = 2131167271;
        public static int sp_21 = 2131167272;
        public static int sp_22 = 2131167273;
        public static int sp_23 = 2131167274;
        public static int sp_24 = 2131167275;
        public static int sp_25 = 2131167276;
        /**
         * The steps of two start here: sp_28, sp_30, sp_32 and on to sp_42, each one number above
         * the previous field.
         */
        public static int sp_28 = 2131167277;
        public static int sp_30 = 2131167278;
        public static int sp_32 = 2131167279;
        public static int sp_34 = 2131167280;
        public static int sp_36 = 2131167281;
        public static int sp_38 = 2131167282;
        public static int sp_40 = 2131167283;
        public static int sp_42 = 2131167284;
        public static int sp_48 = 2131167285;
        /**
         * sp_6 follows sp_48. At the fourth character '6' beats '4', so the one-digit names sort
         * after every two-digit name starting with 1 to 4.
         */
        public static int sp_6 = 2131167286;
        public static int sp_7 = 2131167287;
        public static int sp_8 = 2131167288;
        public static int sp_9 = 2131167289;
        /**
         * text_size_14 and themeTextSize sort after every sp_ name. Between the two, 'e' (101)
         * comes before 'h' (104), which puts text_ ahead of theme.
         */
        public static int text_size_14 = 2131167293;
        public static int themeTextSize = 2131167296;

        private dimen() {
        }
    }

    /**
     * Resource IDs for {@code res/drawable} entries.
     */
    public static final class drawable {
        /**
         * Drawable numbers never match mipmap numbers, even where names are the same.
         * drawable.webrtc_open_camera_normal is 2131231020 while mipmap.webrtc_open_camera_normal
         * is 2131624097, so the holder named in a reference decides which resource is loaded.
         */
        public static int all_clear = 2131230813;
        public static int banner1 = 2131230819;
        public static int bg_ripple = 2131230821;
        public static int blue_coner_round = 2131230822;
        public static int chat_index_btn = 2131230834;
        public static int chat_me_btn = 2131230835;
        /**
         * The checkbox_ names sort by suffix: checkbox_custom_selector, checkbox_icon, then its
         * _normal and _normal_checked extensions, then checkbox_text_color. They hold the
         * consecutive numbers 2131230836 to 2131230840.
         */
        public static int checkbox_custom_selector = 2131230836;
        public static int checkbox_icon = 2131230837;
        public static int checkbox_icon_normal = 2131230838;
        public static int checkbox_icon_normal_checked = 2131230839;
        public static int checkbox_text_color = 2131230840;
        public static int choise_user_grey_round = 2131230841;
        public static int desc_button_shape = 2131230866;
        public static int ding_num_btn = 2131230874;
        public static int ding_num_round = 2131230875;
        public static int ds_checkbox_text_color = 2131230876;
        public static int dschecked = 2131230877;
        public static int dsuncheck = 2131230878;
        public static int exit_button_grey_round = 2131230879;
        /**
         * The four favorites_icon_ names hold consecutive numbers, 2131230880 to 2131230883, in
         * the order checked, selected, unchecked, unselected. That is plain name order, not
         * pairing.
         */
        public static int favorites_icon_checked = 2131230880;
        public static int favorites_icon_selected = 2131230881;
        public static int favorites_icon_unchecked = 2131230882;
        public static int favorites_icon_unselected = 2131230883;
        public static int frame_grey = 2131230884;
        public static int gradient_bg = 2131230885;
        public static int grey_coner_round = 2131230886;
        public static int ic_checkbox_checked = 2131230893;
        public static int ic_checkbox_unchecked = 2131230894;
        public static int ic_launcher_background = 2131230895;
        public static int ic_launcher_foreground = 2131230896;
        public static int iexit = 2131230905;
        public static int linner = 2131230912;
        public static int one_coner_round = 2131230979;
        public static int query_title_shape = 2131230982;
        public static int red_coner_round = 2131230984;
        public static int s_num_round = 2131230987;
        public static int select_position_item_shape = 2131230989;
        public static int selector_favorites_icon = 2131230990;
        public static int selector_home_icon = 2131230991;
        public static int selector_my_icon = 2131230992;
        public static int selector_user_invite_btn = 2131230994;
        public static int start_filter = 2131230995;
        public static int switch_ios_thumb = 2131230996;
        public static int switch_ios_track_off = 2131230997;
        public static int switch_ios_track_on = 2131230998;
        public static int switch_ios_track_selector = 2131230999;
        public static int tab_line_shape_round = 2131231001;
        /**
         * tabbar_home and tabbar_profile are each followed by their _highlighted extensions,
         * because a longer name sorts directly after its prefix.
         */
        public static int tabbar_home = 2131231002;
        public static int tabbar_home_highlighted = 2131231003;
        public static int tabbar_profile = 2131231004;
        public static int tabbar_profile_highlighted = 2131231005;
        public static int tabhost_text_color = 2131231006;
        public static int text_coner_round = 2131231008;
        public static int title_gradient_shape = 2131231009;
        public static int webrtc_btn_open_camera = 2131231015;
        public static int webrtc_btn_voice_mute = 2131231016;
        /**
         * webrtc_hands_free exists here as 2131231017 and in mipmap as 2131624093. The two
         * references are not interchangeable.
         */
        public static int webrtc_hands_free = 2131231017;
        public static int webrtc_hands_free_default = 2131231018;
        public static int webrtc_hands_free_default_click = 2131231019;
        public static int webrtc_open_camera_normal = 2131231020;
        public static int webrtc_open_camera_press = 2131231021;
        public static int webrtc_switch_camera = 2131231022;
        public static int webrtc_switch_camera_normal = 2131231023;
        public static int webrtc_switch_camera_press = 2131231024;
        public static int webrtc_switch_voice = 2131231025;
        public static int webrtc_switch_voice_normal = 2131231026;
        public static int webrtc_switch_voice_press = 2131231027;
        /**
         * The white_coner_ entries are consecutive from 2131231028 to 2131231034.
         * white_coner_no_round comes first because 'n' precedes 'r'. Next is the plain
         * white_coner_round, then its _down_left, _down_left_right, _down_right, _left and _right
         * extensions in character order.
         */
        public static int white_coner_no_round = 2131231028;
        public static int white_coner_round = 2131231029;
        public static int white_coner_round_down_left = 2131231030;
        public static int white_coner_round_down_left_right = 2131231031;
        public static int white_coner_round_down_right = 2131231032;
        public static int white_coner_round_left = 2131231033;
        public static int white_coner_round_right = 2131231034;

        private drawable() {
        }
    }

    /**
     * Identifiers attached to views in layouts and used to find those views by number. Case
     * matters both to Java and to the ordering: uppercase letters sort before '_', which sorts
     * before lowercase. So KuaDu_dv comes first, _button second, and the add_ names only after
     * them.
     */
    public static final class id {
        public static int KuaDu_dv = 2131296282;
        /**
         * A leading underscore is a legal start for a Java identifier. It sorts between the
         * uppercase and lowercase names, so _button sits between KuaDu_dv and add_bottom1_rl.
         */
        public static int _button = 2131296300;
        /**
         * add_bottom1_rl precedes add_bottom_rl because '1' (49) sorts below '_' (95).
         */
        public static int add_bottom1_rl = 2131296355;
        public static int add_bottom_rl = 2131296364;
        public static int add_tv = 2131296365;
        public static int all1_tv = 2131296369;
        public static int all_big_cb = 2131296370;
        public static int all_even_cb = 2131296371;
        public static int all_odd_cb = 2131296372;
        public static int all_small_cb = 2131296373;
        public static int angle_rb = 2131296375;
        public static int ao_shape_cb = 2131296376;
        public static int auto_focus = 2131296381;
        public static int award_profit_Tv = 2131296382;
        public static int back_button = 2131296386;
        public static int bai_du_ll = 2131296387;
        /**
         * big_bottom_Tv (2131296391) and big_bottom_rl (2131296392) differ only in the suffix. The
         * uppercase 'T' sorts before the lowercase 'r'.
         */
        public static int big_bottom_Tv = 2131296391;
        public static int big_bottom_rl = 2131296392;
        public static int big_num_ll = 2131296393;
        public static int bottom1_Et = 2131296399;
        public static int bottom_Et = 2131296416;
        public static int bottom_rl = 2131296420;
        public static int cala_ll = 2131296426;
        public static int checked = 2131296450;
        public static int cl = 2131296457;
        public static int clear1_tv = 2131296460;
        /**
         * clear2_Tv and clear2_tv are different fields with different numbers, 2131296461 and
         * 2131296462. Java names are case-sensitive, so the wrong spelling targets a different
         * view.
         */
        public static int clear2_Tv = 2131296461;
        public static int clear2_tv = 2131296462;
        public static int clear_Tv = 2131296469;
        public static int clutter_cb = 2131296475;
        public static int code_distance_dv = 2131296476;
        public static int code_total_dv = 2131296477;
        public static int code_total_group = 2131296478;
        public static int code_total_value_dv = 2131296479;
        public static int combine_ch = 2131296481;
        public static int confirm_button = 2131296482;
        public static int content_ll = 2131296490;
        public static int copy_Tv = 2131296497;
        public static int count_Tv = 2131296499;
        public static int cumulative_input_Tv = 2131296500;
        public static int current_input_Tv = 2131296502;
        public static int custom_Tv = 2131296505;
        public static int dan_group = 2131296507;
        public static int dan_group_Tv = 2131296508;
        public static int dan_group_rl = 2131296509;
        public static int dan_ma2_ll = 2131296510;
        public static int dan_ma3_ll = 2131296511;
        public static int dan_ma_Tv = 2131296512;
        public static int dan_ma_ll = 2131296513;
        public static int dan_ma_rl01 = 2131296514;
        public static int danma_dv = 2131296515;
        public static int datils_ll = 2131296517;
        public static int decompose_ll = 2131296520;
        public static int develop_Tv = 2131296528;
        public static int divide_Tv = 2131296538;
        public static int divide_rl = 2131296539;
        public static int double_ll = 2131296540;
        public static int down_cb = 2131296542;
        public static int down_iv = 2131296543;
        /**
         * drawer and drawer_1 are separate identifiers with adjacent numbers, 2131296546 and
         * 2131296547.
         */
        public static int drawer = 2131296546;
        public static int drawer_1 = 2131296547;
        public static int eight_seven_cb = 2131296554;
        public static int eleven = 2131296555;
        public static int error2_Tv = 2131296559;
        public static int error_Tv = 2131296560;
        public static int exit = 2131296562;
        public static int fanHao_cb = 2131296568;
        public static int fenjie_ll = 2131296569;
        public static int five_four_cb = 2131296575;
        public static int five_number_cb = 2131296576;
        public static int five_union_cb = 2131296577;
        public static int fixed_profit_et = 2131296579;
        public static int footer_ll = 2131296585;
        public static int four_number_cb = 2131296587;
        public static int four_number_pairs_cb = 2131296588;
        public static int four_three_cb = 2131296589;
        public static int four_union_cb = 2131296590;
        public static int fragment_container = 2131296591;
        public static int framelayout = 2131296593;
        public static int fu_shi_Tv = 2131296594;
        public static int fu_shi_rl = 2131296595;
        public static int gold_ll = 2131296600;
        public static int gross_profit_Tv = 2131296602;
        public static int group_context_Et = 2131296603;
        public static int group_num_Tv = 2131296605;
        public static int group_six_cb = 2131296606;
        public static int group_three_cb = 2131296607;
        public static int he_wei_Tv = 2131296608;
        public static int he_wei_dv = 2131296609;
        public static int he_wei_rl = 2131296610;
        public static int he_zhi_Tv = 2131296611;
        public static int he_zhi_rl = 2131296612;
        public static int help_iv = 2131296622;
        public static int help_rl = 2131296623;
        public static int hold_rate_cb = 2131296626;
        public static int hold_rate_et = 2131296627;
        public static int index_Tv = 2131296637;
        public static int iv = 2131296644;
        public static int iv_Audio_agc = 2131296645;
        public static int iv_Btn_left = 2131296646;
        public static int iv_update = 2131296652;
        public static int iv_version = 2131296653;
        public static int ji_cong_cb = 2131296654;
        /**
         * The kd_rg names sort by character: kd_rg, kd_rg1, kd_rg10, kd_rg12, kd_rg2, and then
         * kd_rg3 to kd_rg9. That puts kd_rg10 and kd_rg12 between kd_rg1 and kd_rg2.
         */
        public static int kd_rg = 2131296655;
        public static int kd_rg1 = 2131296656;
        public static int kd_rg10 = 2131296657;
        public static int kd_rg12 = 2131296658;
        public static int kd_rg2 = 2131296659;
        public static int kd_rg3 = 2131296660;
        public static int kd_rg6 = 2131296661;
        public static int kd_rg7 = 2131296662;
        public static int kd_rg8 = 2131296663;
        public static int kd_rg9 = 2131296664;
        /**
         * kua_du1_ll to kua_du5_ll come before kua_du_Tv, kua_du_ll and kua_du_rl, since digits
         * sort below '_'. After the underscore, 'T' sorts before 'l', and 'l' before 'r'.
         */
        public static int kua_du1_ll = 2131296665;
        public static int kua_du2_ll = 2131296666;
        public static int kua_du3_ll = 2131296667;
        public static int kua_du4_ll = 2131296668;
        public static int kua_du5_ll = 2131296669;
        public static int kua_du_Tv = 2131296670;
        public static int kua_du_ll = 2131296671;
        public static int kua_du_rl = 2131296672;
        public static int left_title = 2131296678;
        public static int ll = 2131296690;
        public static int logo_Iv = 2131296693;
        /**
         * mainTabs_radio_home sorts before main_radio because at the fifth character 'T' (84) is
         * below '_' (95).
         */
        public static int mainTabs_radio_home = 2131296696;
        public static int mainTabs_radio_square = 2131296697;
        public static int mainTabs_radio_square_line = 2131296698;
        public static int main_radio = 2131296699;
        public static int minute_rb = 2131296711;
        public static int montage_button = 2131296713;
        public static int multiple_Tv = 2131296745;
        public static int multiple_num_Tv = 2131296746;
        public static int nav_home = 2131296752;
        public static int nav_my = 2131296753;
        public static int net_profit_Tv = 2131296755;
        public static int nine_eight_cb = 2131296758;
        public static int no_union_cb = 2131296760;
        public static int not_union_cb = 2131296763;
        public static int note_ll = 2131296764;
        public static int notice_text = 2131296765;
        public static int ou_shape_union_cb = 2131296771;
        /**
         * p10select5_ll precedes p2_ll because '1' is below '2'. A numeric-looking prefix gives no
         * size order here either.
         */
        public static int p10select5_ll = 2131296773;
        public static int p2_ll = 2131296777;
        public static int p2_tv = 2131296778;
        public static int p3_ll = 2131296782;
        public static int p3p5_ll = 2131296783;
        public static int p4_ll = 2131296786;
        public static int p5_ll = 2131296788;
        public static int pair_number_cb = 2131296791;
        public static int paris_cb = 2131296796;
        public static int pase2_Tv = 2131296799;
        public static int pase_Tv = 2131296806;
        public static int pin_ll = 2131296814;
        public static int pk10_ll = 2131296816;
        public static int plan_data_et = 2131296817;
        public static int plan_et = 2131296818;
        /**
         * position here is 2131296826, and mipmap.position is 2131624044. Only the holder tells a
         * view identifier from an image.
         */
        public static int position = 2131296826;
        public static int position_Tv = 2131296827;
        public static int position_rl = 2131296828;
        public static int prime_ch = 2131296830;
        public static int push_date_et = 2131296835;
        public static int push_wave_ll = 2131296836;
        public static int push_wave_num_et = 2131296837;
        public static int qi_num_ll = 2131296838;
        public static int qian_du_ll = 2131296839;
        public static int re_test = 2131296842;
        /**
         * recyclerView (2131296843) and recyclerview (2131296844) are two separate view
         * identifiers. Each layout refers to one of them, and only the exact spelling finds the
         * intended view.
         */
        public static int recyclerView = 2131296843;
        public static int recyclerview = 2131296844;
        public static int redio_group = 2131296846;
        public static int reset_button = 2131296853;
        public static int result_Et = 2131296854;
        public static int result_ll = 2131296856;
        public static int rl_Audio_agc = 2131296861;
        public static int rl_title = 2131296863;
        public static int rl_update = 2131296864;
        public static int rl_version = 2131296865;
        public static int scrollview = 2131296883;
        public static int seven_six_cb = 2131296899;
        public static int shape_Count = 2131296900;
        public static int shape_Tv = 2131296901;
        public static int shape_View = 2131296902;
        /**
         * shape_count_TV and shape_count_Tv are distinct, 2131296903 and 2131296904. At the last
         * character 'V' (86) sorts before 'v' (118).
         */
        public static int shape_count_TV = 2131296903;
        public static int shape_count_Tv = 2131296904;
        public static int shape_count_rl = 2131296905;
        public static int shape_rl = 2131296906;
        public static int share_iv = 2131296907;
        public static int share_rl = 2131296908;
        public static int sign_Tv = 2131296914;
        public static int sign_rl = 2131296915;
        public static int single_award_et = 2131296916;
        public static int single_et = 2131296917;
        public static int six_five_cb = 2131296918;
        public static int skin_iv = 2131296919;
        public static int skin_rl = 2131296920;
        public static int special_sign = 2131296929;
        public static int switch_Audio_agc = 2131296954;
        public static int tabs_radio_fillter = 2131296958;
        public static int tabs_radio_fillter_line = 2131296959;
        public static int tabs_radio_setting = 2131296960;
        public static int tabs_radio_setting_line = 2131296961;
        public static int ten_nine_cb = 2131296976;
        public static int text_banner_ll = 2131296987;
        public static int three_cb = 2131296996;
        public static int three_number_cb = 2131296997;
        public static int three_two_cb = 2131296998;
        public static int three_union_cb = 2131296999;
        /**
         * title_Tv (2131297006) and title_tv (2131297008) are distinct identifiers, like the other
         * pairs that differ only in case.
         */
        public static int title_Tv = 2131297006;
        public static int title_tv = 2131297008;
        public static int total_Tv = 2131297013;
        public static int total_group_Tv = 2131297014;
        public static int total_group_rl = 2131297015;
        public static int total_rl = 2131297016;
        public static int toxing_ll = 2131297019;
        public static int tu_shape_cb = 2131297028;
        public static int tv_Audio_agc = 2131297029;
        public static int tv_mytitle = 2131297030;
        public static int tv_update = 2131297033;
        public static int tv_version = 2131297034;
        public static int twelve = 2131297035;
        public static int two_code_group_Tv = 2131297036;
        public static int two_pair_number_cb = 2131297037;
        public static int two_union_cb = 2131297038;
        public static int union_cb = 2131297041;
        public static int up_cb = 2131297044;
        public static int up_iv = 2131297045;
        public static int update_iv = 2131297046;
        /**
         * update_progress and update_progress_text are adjacent, 2131297047 and 2131297048. The
         * longer name sorts right after its prefix.
         */
        public static int update_progress = 2131297047;
        public static int update_progress_text = 2131297048;
        public static int update_rl = 2131297049;
        public static int version_code_Tv = 2131297058;
        public static int version_tv = 2131297060;
        public static int viewflow = 2131297075;
        public static int viewflowindic = 2131297076;
        public static int wan_du_ll = 2131297079;
        public static int ware_num_Tv = 2131297080;
        public static int web_iv = 2131297083;
        public static int web_rl = 2131297084;
        public static int yuan_rb = 2131297099;
        public static int zhongchu0_ll = 2131297101;
        public static int zhongchu1_ll = 2131297102;
        public static int zhongchu2_ll = 2131297103;
        public static int zhongchu3_ll = 2131297104;
        public static int zhongchu_ll = 2131297105;
        public static int zhu_Tv = 2131297106;
        public static int zhu_su_Tv = 2131297117;

        private id() {
        }
    }

    /**
     * Resource IDs for {@code res/layout} entries.
     */
    public static final class layout {
        /**
         * Several layout names come in pairs that differ only by a suffix, such as
         * double_culcalator_layout and double_culcalator_layout_item. Each has its own number, so
         * inflating the wrong one produces a different layout.
         */
        public static int activity_welcome = 2131492893;
        public static int app_update_progress = 2131492895;
        public static int big_bottom_setting_fragment_layout = 2131492900;
        public static int big_bottom_setting_fragment_p3p5layout = 2131492901;
        public static int checkbox_layout_item = 2131492904;
        /**
         * double_culcalator_layout and its _item and _red_item extensions hold consecutive
         * numbers, 2131492936 to 2131492938.
         */
        public static int double_culcalator_layout = 2131492936;
        public static int double_culcalator_layout_item = 2131492937;
        public static int double_culcalator_layout_red_item = 2131492938;
        public static int emply_layout_item = 2131492939;
        /**
         * filter_indicators_fragment_3start, _4start and _5start sort before
         * filter_indicators_fragment_layout because digits sort below letters.
         */
        public static int filter_indicators_fragment_3start_p3p5layout = 2131492940;
        public static int filter_indicators_fragment_4start_p3p5layout = 2131492941;
        public static int filter_indicators_fragment_5start_p3p5layout = 2131492942;
        public static int filter_indicators_fragment_layout = 2131492943;
        public static int filter_indicators_fragment_p3p5layout = 2131492944;
        public static int filter_result_fragment_layout = 2131492945;
        public static int filter_result_fragment_p3p5layout = 2131492946;
        public static int gold_divider_tools_layout = 2131492948;
        public static int gold_divider_tools_layout_item = 2131492949;
        public static int host_fragment_layout = 2131492951;
        public static int menu_host = 2131492962;
        public static int menu_layout_item = 2131492963;
        public static int montage_tools_layout = 2131492964;
        public static int more_montage_tools_layout = 2131492965;
        public static int my_browser_layout = 2131492994;
        public static int my_fragment_layout = 2131492995;
        public static int p10_tools_layout = 2131493002;
        public static int p2_tools_layout = 2131493007;
        /**
         * The p3p5_2start_ layouts run from 2131493010 to 2131493024 without a gap. They are
         * ordered by the text after the prefix, so code_total_group precedes code_total, and
         * code_total precedes code_total_value.
         */
        public static int p3p5_2start_code_total_group_layout = 2131493010;
        public static int p3p5_2start_code_total_layout = 2131493011;
        public static int p3p5_2start_code_total_value_layout = 2131493012;
        public static int p3p5_2start_dan_group_layout = 2131493013;
        public static int p3p5_2start_danma_layout = 2131493014;
        public static int p3p5_2start_five_code_total_layout = 2131493015;
        public static int p3p5_2start_five_re_test_layout = 2131493016;
        public static int p3p5_2start_four_code_total_layout = 2131493017;
        public static int p3p5_2start_four_re_test_layout = 2131493018;
        public static int p3p5_2start_kua_du_layout = 2131493019;
        public static int p3p5_2start_re_test_layout = 2131493020;
        public static int p3p5_2start_shape_count_layout = 2131493021;
        public static int p3p5_2start_three_code_total_layout = 2131493022;
        public static int p3p5_2start_three_re_test_layout = 2131493023;
        public static int p3p5_2start_three_two_code_total_layout = 2131493024;
        /**
         * The special_sign layouts are not grouped by count. five and four come before
         * p3p5_shape_layout, and three comes after p3p5_special_sign_layout, because name order
         * decides placement.
         */
        public static int p3p5_five_special_sign_layout = 2131493025;
        public static int p3p5_four_special_sign_layout = 2131493026;
        public static int p3p5_shape_layout = 2131493027;
        public static int p3p5_special_sign_layout = 2131493028;
        public static int p3p5_three_special_sign_layout = 2131493029;
        public static int p3p5_tools_layout = 2131493030;
        public static int push_culcalator_layout_item = 2131493042;
        public static int push_ware_culcalator_layout = 2131493043;
        public static int setting_fragment_layout = 2131493048;
        public static int setting_layout_item = 2131493049;
        public static int spinner_item = 2131493063;

        private layout() {
        }
    }

    /**
     * Resource IDs for {@code res/menu} entries.
     */
    public static final class menu {
        /**
         * The menu holder has a single entry. Its number, 2131558400, is unrelated to any id
         * number, even though menus usually contain items with view identifiers.
         */
        public static int bottom_nav_menu = 2131558400;

        private menu() {
        }
    }

    /**
     * Resource IDs for {@code res/mipmap} entries.
     */
    public static final class mipmap {
        /**
         * Names here may repeat names in other holders with unrelated numbers. Examples:
         * mipmap.home is 2131623997 and string.home is 2131820612; my and p3p5 are likewise
         * declared here and in string. The holder, not the name, decides which kind of resource a
         * reference means.
         */
        public static int add = 2131623936;
        public static int arrow_down = 2131623937;
        public static int arrow_down01 = 2131623938;
        public static int arrow_right = 2131623939;
        public static int arrow_up01 = 2131623940;
        public static int arrows_right_big_gray = 2131623941;
        public static int backgrand = 2131623943;
        public static int big = 2131623948;
        public static int bigadd = 2131623949;
        public static int blankpage_ico_default = 2131623950;
        public static int btnblue = 2131623951;
        public static int cainiuniulogo = 2131623953;
        public static int calculater = 2131623954;
        public static int camera = 2131623955;
        public static int caremore = 2131623961;
        public static int check = 2131623964;
        public static int check_no = 2131623965;
        public static int choiselogin = 2131623966;
        public static int choiseloginheadlergreoy = 2131623967;
        public static int circle = 2131623968;
        public static int clear = 2131623969;
        public static int close = 2131623971;
        public static int connect = 2131623973;
        public static int danma = 2131623974;
        public static int danzu = 2131623975;
        public static int delete = 2131623976;
        public static int divide = 2131623977;
        /**
         * double1 sits between divide and down_arraw: 'o' beats 'i' at the second character, and
         * 'u' comes before 'w' at the third.
         */
        public static int double1 = 2131623978;
        public static int down_arraw = 2131623979;
        public static int downarrow = 2131623980;
        public static int examination_finish = 2131623982;
        public static int excel = 2131623983;
        public static int footerback = 2131623985;
        public static int fushi = 2131623986;
        public static int gold = 2131623987;
        public static int he = 2131623988;
        public static int header = 2131623989;
        public static int headerback = 2131623990;
        public static int hegroup = 2131623992;
        public static int hewei = 2131623993;
        public static int hezhi = 2131623994;
        public static int historyquery_check = 2131623995;
        public static int historyquery_checked = 2131623996;
        /**
         * home and homeed are adjacent, 2131623997 and 2131623998. The longer name sorts directly
         * after the shorter.
         */
        public static int home = 2131623997;
        public static int homeed = 2131623998;
        public static int i_change_password = 2131623999;
        public static int i_onlineupgrade = 2131624000;
        public static int ic_calendar = 2131624002;
        public static int ic_launcher = 2131624003;
        public static int ic_launcher_round = 2131624004;
        public static int imge = 2131624005;
        public static int isee_setting_btn = 2131624006;
        public static int kuadu = 2131624011;
        public static int lock = 2131624014;
        public static int loginscan = 2131624015;
        public static int logo = 2131624016;
        public static int micphone = 2131624020;
        public static int mineed = 2131624023;
        public static int my = 2131624027;
        public static int myinfo = 2131624028;
        public static int nextstep = 2131624029;
        public static int p2 = 2131624032;
        public static int p3 = 2131624033;
        public static int p3p5 = 2131624034;
        public static int p4 = 2131624035;
        public static int p5 = 2131624036;
        public static int pdf = 2131624038;
        public static int pin5 = 2131624039;
        public static int pk10 = 2131624040;
        public static int point = 2131624042;
        public static int position = 2131624044;
        public static int ppt = 2131624045;
        public static int push_ware = 2131624047;
        public static int redx = 2131624049;
        public static int scan = 2131624052;
        public static int scan_barcode_icon = 2131624053;
        public static int search = 2131624054;
        public static int select5 = 2131624055;
        public static int selectfive = 2131624056;
        public static int setting = 2131624057;
        public static int shape = 2131624058;
        public static int shapecount = 2131624059;
        public static int share = 2131624060;
        public static int sign = 2131624062;
        public static int skin = 2131624063;
        public static int slectfive = 2131624064;
        public static int stop = 2131624066;
        public static int support_check = 2131624067;
        public static int support_checked = 2131624068;
        public static int touxiang = 2131624073;
        public static int trainingcheck = 2131624075;
        public static int trainingchecked = 2131624076;
        public static int un_trumpet = 2131624078;
        public static int uparrow = 2131624081;
        public static int user_invite_btn = 2131624082;
        public static int user_invite_btn_pressed = 2131624083;
        public static int version = 2131624086;
        public static int video = 2131624087;
        public static int web = 2131624091;
        public static int webrtc_cancel = 2131624092;
        /**
         * mipmap.webrtc_hands_free (2131624093) differs from drawable.webrtc_hands_free
         * (2131231017). Choosing between them means choosing the holder.
         */
        public static int webrtc_hands_free = 2131624093;
        public static int webrtc_mute = 2131624094;
        public static int webrtc_mute_default = 2131624095;
        public static int webrtc_mute_default_click = 2131624096;
        public static int webrtc_open_camera_normal = 2131624097;
        public static int webrtc_open_camera_press = 2131624098;
        public static int webrtc_switch_camera_normal = 2131624099;
        public static int webrtc_switch_camera_press = 2131624100;
        public static int webrtc_switch_voice_normal = 2131624101;
        public static int webrtc_switch_voice_press = 2131624102;
        public static int word = 2131624103;
        public static int workcheck = 2131624104;
        public static int workchecked = 2131624105;
        public static int x = 2131624106;

        private mipmap() {
        }
    }

    /**
     * Resource IDs for {@code res/raw} entries.
     */
    public static final class raw {
        /**
         * The raw holder has one identifier. A raw resource is read as an uninterpreted stream
         * through a resources lookup using this number.
         */
        public static int wheel2 = 2131755008;

        private raw() {
        }
    }

    /**
     * String identifiers. The text lives in the resource files and is fetched through a resources
     * lookup, so comparing these ints compares identifiers, not text.
     */
    public static final class string {
        /**
         * PK10 and PK115 sort first because uppercase letters have lower codes than any lowercase
         * letter. PK10 precedes PK115 because '0' is below '1'.
         */
        public static int PK10 = 2131820544;
        public static int PK115 = 2131820545;
        public static int angle = 2131820575;
        public static int app_name = 2131820576;
        public static int double_color_ball = 2131820599;
        public static int double_throw = 2131820600;
        public static int get_hardware_data = 2131820609;
        public static int hardware_acceleration = 2131820610;
        public static int home = 2131820612;
        public static int kun_lun_notice = 2131820616;
        public static int minute = 2131820629;
        public static int my = 2131820667;
        /**
         * string.p3p5 (2131820675) and mipmap.p3p5 (2131624034) share a name but not a number.
         */
        public static int p3p5 = 2131820675;
        public static int prepare_for_first_run = 2131820685;
        public static int push_wave_calculator = 2131820691;
        public static int yuan = 2131820718;

        private string() {
        }
    }

    /**
     * Style and theme identifiers, ordered the same way. AppTheme and Theme_SinfloatSGM start with
     * capitals and precede every lowercase name.
     */
    public static final class style {
        public static int AppTheme = 2131886088;
        public static int Theme_SinfloatSGM = 2131886545;
        public static int bg_transparent = 2131886777;
        public static int dsTabs_radio = 2131886778;
        public static int mainTabs_radio = 2131886780;
        public static int popwindow_anim = 2131886782;
        /**
         * width_m_height_w and width_w_height_w differ only at their seventh character, where 'm'
         * precedes 'w'. Their numbers are adjacent, 2131886788 and 2131886789.
         */
        public static int width_m_height_w = 2131886788;
        public static int width_w_height_w = 2131886789;

        private style() {
        }
    }

    /**
     * Each int[] lists attribute numbers copied from the attr holder, and each int that follows it
     * is an index into that array. Attribute values read with one of these arrays come back in the
     * array's order. So code asks for a value by its index constant, such as
     * CircleFlowIndicator_radius, never by the attribute number itself.
     */
    public static final class styleable {
        /**
         * This array holds nine attr numbers in ascending order: activeColor, activeRadius,
         * activeType, centered, circleSeparation, fadeOut, inactiveColor, inactiveType, radius.
         * The index constants below assume exactly this order, so inserting or reordering an
         * element shifts every later index. Every reader shares this one array instance, so
         * writing into an element changes what all later lookups see.
         */
        public static int[] CircleFlowIndicator = {2130968611, 2130968612, 2130968613, 2130968701, 2130968741,
                2130968882, 2130968946, 2130968947, 2130969166};
        /**
         * This field has no initializer, so Java gives the static int the value 0. That is the
         * position of activeColor, 2130968611, in the array above.
         */
        public static int CircleFlowIndicator_activeColor;
        /**
         * Index 1 points at 2130968612, the same number as attr.activeRadius.
         */
        public static int CircleFlowIndicator_activeRadius = 1;
        /**
         * Index 2 points at 2130968613, the same number as attr.activeType.
         */
        public static int CircleFlowIndicator_activeType = 2;
        /**
         * Worked lookup: CircleFlowIndicator[3] is 2130968701, equal to attr.centered.
         */
        public static int CircleFlowIndicator_centered = 3;
        /**
         * Index 4 points at 2130968741, attr.circleSeparation.
         */
        public static int CircleFlowIndicator_circleSeparation = 4;
        /**
         * Index 5 points at 2130968882, the same number as attr.fadeOut.
         */
        public static int CircleFlowIndicator_fadeOut = 5;
        /**
         * Index 6 points at 2130968946, attr.inactiveColor. Indices 6 and 7 cover the two inactive
         * attributes.
         */
        public static int CircleFlowIndicator_inactiveColor = 6;
        public static int CircleFlowIndicator_inactiveType = 7;
        /**
         * Index 8 points at 2130969166, attr.radius. It is the last position in this nine-element
         * array, so no index constant for this array may exceed 8.
         */
        public static int CircleFlowIndicator_radius = 8;
        /**
         * This array holds nine consecutive attr numbers, 2130968908 to 2130968916, in the same
         * order as the attr group_* fields. Each index below is therefore the attribute's offset
         * from group_background.
         */
        public static int[] GroupRecyclerView = {2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913,
                2130968914, 2130968915, 2130968916};
        /**
         * This field has no initializer, so it holds 0, the position of 2130968908,
         * attr.group_background.
         */
        public static int GroupRecyclerView_group_background;
        /**
         * Index 1 points at 2130968909, attr.group_center.
         */
        public static int GroupRecyclerView_group_center = 1;
        public static int GroupRecyclerView_group_child_offset = 2;
        /**
         * Worked lookup: index 3 gives 2130968911 = 2130968908 + 3, which is
         * attr.group_has_header.
         */
        public static int GroupRecyclerView_group_has_header = 3;
        /**
         * Index 4 points at 2130968912, attr.group_height.
         */
        public static int GroupRecyclerView_group_height = 4;
        public static int GroupRecyclerView_group_padding_left = 5;
        /**
         * Indices 5 and 6 point at 2130968913 and 2130968914, the left and right padding
         * attributes, in that order.
         */
        public static int GroupRecyclerView_group_padding_right = 6;
        public static int GroupRecyclerView_group_text_color = 7;
        /**
         * Index 8 gives 2130968916 = 2130968908 + 8, attr.group_text_size. It is the last position
         * of the array.
         */
        public static int GroupRecyclerView_group_text_size = 8;
        /**
         * This array has a single element, 2130969201, the number held by attr.sidebuffer.
         */
        public static int[] ViewFlow = {2130969201};
        /**
         * This field has no initializer, so it holds 0, the only valid index into the one-element
         * ViewFlow array.
         */
        public static int ViewFlow_sidebuffer;

        private styleable() {
        }
    }

    /**
     * Resource IDs for {@code res/xml} entries.
     */
    public static final class xml {
        /**
         * The xml identifiers follow the same rule as the others. network_security_config is
         * 2132017152 and x5webview_file_paths is 2132017158, so neither can be computed from the
         * other, and each must be read by name.
         */
        public static int network_security_config = 2132017152;
        public static int x5webview_file_paths = 2132017158;

        private xml() {
        }
    }
}
