/*
 * Lays a content view under two side menus and opens or closes them by switching visibility rather
 * than by moving them. onFinishInflate picks the menus by child position and hides them; both open
 * methods go through show, and onInterceptTouchEvent closes whichever menu is visible when a press
 * lands outside its horizontal span.
 */
package com.selveren.mobilkentbilgisistemi.slidelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds three children, in order: the content, the left menu and the right menu. Both menus start
 * hidden; opening one hides the other, and a touch outside an open menu closes it.
 */
public class SlideLayout extends FrameLayout {
    private View leftMenu, rightMenu;

    public SlideLayout(Context context) {
        super(context);
    }

    public SlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Menus are taken by index, so the layout needs at least three children; with fewer,
        // getChildAt gives null and the next line throws.
        leftMenu = getChildAt(1);
        rightMenu = getChildAt(2);
        leftMenu.setVisibility(GONE);
        rightMenu.setVisibility(GONE);
    }

    public void openLeftMenu(boolean animate) {
        show(leftMenu, rightMenu);
    }

    public void closeLeftMenu(boolean animate) {
        leftMenu.setVisibility(GONE);
    }

    public void openRightMenu(boolean animate) {
        show(rightMenu, leftMenu);
    }

    private void show(View menu, View other) {
        other.setVisibility(GONE);
        menu.setVisibility(VISIBLE);
        // bringToFront moves the menu to the end of the child order so it draws and receives
        // touches above the content.
        menu.bringToFront();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View open = leftMenu.getVisibility() == VISIBLE ? leftMenu
                : rightMenu.getVisibility() == VISIBLE ? rightMenu : null;
        // Only x is tested: with a left menu spanning 0 to 300, a press at x=310 hides it and is
        // consumed, while one at x=290 goes on to the children.
        if (open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < open.getLeft() || ev.getX() > open.getRight())) {
            open.setVisibility(GONE);
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    public interface OnStateChangedListener {
        void onStateChanged(View v, int old_state, int new_state);

        void onOffsetChanged(View v, float offsetX, float offsetY, int state);
    }
}
