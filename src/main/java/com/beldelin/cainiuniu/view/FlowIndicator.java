package com.beldelin.cainiuniu.view;

/**
 * Contract for an indicator tied to a ViewFlow: it is given the flow to track, receives
 * view-switch events through the inherited listener, and gets horizontal and vertical scroll
 * offsets.
 */
public interface FlowIndicator extends ViewFlow.ViewSwitchListener {


    public void setViewFlow(ViewFlow view);
    public void onScrolled(int h, int v, int oldh, int oldv);

}
