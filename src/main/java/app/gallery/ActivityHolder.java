package app.gallery;

import com.appsnetic.VIVOY53sWALLS.ViewActivity;

import pager.PageListener;

/**
 * Keeps a strong reference to the ViewActivity it was built with, and its position on the page in
 * view.
 */
public final class ActivityHolder implements PageListener {

    public final ViewActivity activity;

    public ActivityHolder(ViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.position = position;
    }

}
