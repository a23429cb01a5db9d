package app.listeners;

import android.view.View;

import com.beldelin.combine.P3_Intersection_P4_Activity;
import app.util.ListPicker;

/**
 * 交集页点击事件监听器
 * 支持 P3_Intersection_P4_Activity 的多个按钮点击事件
 * 使用 mode 参数区分不同按钮：
 *   mode=0: 打开选择器
 *   其他:   关闭当前 Activity
 */
public final class IntersectionClickListener implements View.OnClickListener {
    public final int mode;
    public final P3_Intersection_P4_Activity activity;

    public IntersectionClickListener(P3_Intersection_P4_Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // 打开选择器（首次使用时创建），设置处理模式为 1
                P3_Intersection_P4_Activity act = this.activity;
                // The picker is built on first use and kept on the activity, so later clicks reuse
                // it with the same pickerCallback.
                if (act.picker == null) {
                    act.picker = new ListPicker(act, act.pickerCallback);
                }
                // Set before show, so the mode is already in place when a selection comes back.
                act.mode = 1;
                act.picker.show(act.startInput, act.groups);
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
