/*
 * One instance is made per button with a fixed mode. The picker branch shows a ListPicker over the
 * activity's allNumbers, passing minCountInput, and the other branch finishes the activity.
 */
package app.listeners;

import android.view.View;

import com.beldelin.combine.P2_Intersection_P4_Activity;
import app.util.ListPicker;

/**
 * 交集页按钮监听器
 * 支持 P2_Intersection_P4_Activity 的多个按钮点击事件
 * 使用 mode 参数区分不同按钮：
 *   mode=0: 打开数字选择器
 *   其他:   关闭当前 Activity
 */
public final class IntersectionStartListener implements View.OnClickListener {
    public final int mode;
    public final P2_Intersection_P4_Activity activity;

    public IntersectionStartListener(P2_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // 打开数字选择器（首次使用时创建），设置处理模式为 1
                P2_Intersection_P4_Activity act = this.activity;
                // The picker is created once, with the activity's pickListener, and kept on the
                // activity, so later clicks reuse it.
                if (act.numberPicker == null) {
                    act.numberPicker = new ListPicker(act, act.pickListener);
                }
                // pickMode is set to 1 before show. IntersectionTextCallback.getDate writes a
                // picked value into minCountInput only while pickMode is 1, and into maxCountInput
                // otherwise.
                act.pickMode = 1;
                act.numberPicker.show(act.minCountInput, act.allNumbers);
                break;
            }

            default: {
                // 关闭当前 Activity
                this.activity.finish();
                break;
            }
        }
    }
}
