/*
 * Several unrelated callbacks share this class, and what target and value hold depends on the
 * constructor used. With a Context they hold dialog parameters and a theme id for buildDialog.
 * With no arguments they hold a compress format and quality for compress. As a sheet action they
 * hold a bottom-sheet behavior and a state, and as an ad listener the wallpaper adapter and a grid
 * position. A method called on an instance built for another role fails with a ClassCastException.
 */
package app.gallery;

import behavior.ViewAction;

import bytes.ByteArrayHandle;

import dialog.DialogController;
import dialog.DialogItemAdapter;
import dialog.DialogItemClickListener;
import dialog.DialogParams;
import dialog.ThemedAlertDialog;

import options.LoadOptions;

import parts.Element;

import resource.ResourceHandle;

import transcode.ResourceConverter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.appsnetic.VIVOY53sWALLS.ViewActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;

public final class DialogActionListener implements MaxAdListener, ResourceConverter, ViewAction {

    public final Object target;

    public final int value;

    /**
     * Converter setup: JPEG at quality 100, used by compress.
     */
    public DialogActionListener() {
        this.target = Bitmap.CompressFormat.JPEG;
        this.value = 100;
    }

    /**
     * The theme is resolved twice: first from 0 to get the id kept in value, then from that id for
     * the wrapper context, so buildDialog later passes that same id to the dialog.
     */
    public DialogActionListener(Context context) {
        int themeId = ThemedAlertDialog.resolveTheme(context, 0);
        this.target = new DialogParams(new ContextThemeWrapper(context, ThemedAlertDialog.resolveTheme(context, themeId)));
        this.value = themeId;
    }

    public DialogActionListener(int size, Element[] array) {
        this.value = size;
        this.target = array;
    }


    public DialogActionListener(Object target, int value) {
        this.target = target;
        this.value = value;
    }

    /**
     * Needs an instance from the Context constructor, since target is cast to DialogParams. A
     * custom title view takes precedence, and then title and icon are ignored; title and icon are
     * also pushed into their views when those views already exist.
     */
    public ThemedAlertDialog buildDialog() {
        final DialogParams target = (DialogParams) this.target;
        final ThemedAlertDialog alertDialog = new ThemedAlertDialog(target.context, value);
        final DialogController controller = alertDialog.controller;
        final View customTitle = target.customTitleView;
        if (customTitle != null) {
            controller.customTitleView = customTitle;
        } else {
            final CharSequence title = target.title;
            if (title != null) {
                controller.title = title;
                final TextView titleView = controller.titleView;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            final Drawable icon = target.icon;
            if (icon != null) {
                controller.icon = icon;
                controller.iconId = 0;
                final ImageView iconView = controller.iconView;
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        // The list is built only when an adapter was given; single-choice mode selects the
        // single-choice item layout and sets CHOICE_MODE_SINGLE on the list.
        if (target.adapter != null) {
            final ListView listView =
                    (ListView) target.inflater.inflate(controller.listLayout, null);
            final int itemLayout = target.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            final ListAdapter adapter = target.adapter;
            controller.adapter = adapter == null
                    ? new DialogItemAdapter(target.context, itemLayout, android.R.id.text1, null)
                    : adapter;
            controller.checkedItem = target.checkedItem;
            if (target.onClickListener != null) {
                listView.setOnItemClickListener(new DialogItemClickListener(target, controller));
            }
            if (target.isSingleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // Cancel and dismiss listeners are cleared, so any earlier ones on this dialog are
        // dropped; only a key listener from the params is attached.
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        final DialogInterface.OnKeyListener keyListener = target.onKeyListener;
        if (keyListener != null) {
            alertDialog.setOnKeyListener(keyListener);
        }
        return alertDialog;
    }


    /**
     * Moves the bottom sheet held in target to the state held in value, and reports the click as
     * handled.
     */
    @Override
    public boolean onSheetClick(View bottomSheet) {
        ((BottomSheetBehavior) this.target).setState(value);
        return true;
    }

    /**
     * Encodes the bitmap into memory with the stored format and quality, e.g. JPEG at 100. The
     * input is released only after encoding ends, and the bytes go to a new handle.
     */
    @Override
    public ResourceHandle compress(final ResourceHandle resource, final LoadOptions options) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(
                (Bitmap.CompressFormat) this.target, this.value, byteArrayOutputStream);
        resource.release();
        return new ByteArrayHandle(byteArrayOutputStream.toByteArray());
    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    /**
     * Runs when the interstitial closes: opens the viewer at the stored grid position, passed as
     * the image extra, so position 7 gives image = 7.
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        final WallpaperAdapter adapter = (WallpaperAdapter) target;
        Intent intent = new Intent(adapter.context, ViewActivity.class);
        intent.putExtra("image", this.value);
        adapter.context.startActivity(intent);
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdLoaded(MaxAd ad) {

    }
}
