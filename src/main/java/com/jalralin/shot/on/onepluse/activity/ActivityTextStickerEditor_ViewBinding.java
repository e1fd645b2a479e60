/*
 * Butter Knife binding for ActivityTextStickerEditor. The constructor finds each required view in
 * a source tree, stores it in the activity's fields, and attaches debounced click listeners that
 * forward to the activity's call methods. The binding keeps its own references to the clickable
 * views so that unbind can detach their listeners later. unbind runs once after construction: it
 * nulls the activity's view fields and the listeners, and a second call throws.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.view.CustomTextView;

public class ActivityTextStickerEditor_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private ActivityTextStickerEditor target;

    /**
     * Clickable views kept only so unbind can clear their listeners; the activity itself has no
     * fields for these.
     */
    private View imgalignleft;
    private View imgaligncenter;
    private View imgalignright;
    private View imgbold;
    private View imgcap;
    private View imgunder;
    private View imgitly;
    private View imgback;

    @UiThread
    public ActivityTextStickerEditor_ViewBinding(ActivityTextStickerEditor target) {
        // Searches from the window's decor view, so the activity's layout must already be in place
        // when this runs, or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityTextStickerEditor_ViewBinding(final ActivityTextStickerEditor target, View source) {
        // Stored first so that unbind later clears the fields of this same activity.
        this.target = target;

        View view;
        // Each findRequiredViewAsType fails if the ID is missing from source or the view is not of
        // the given class. The quoted string names the field in that failure message.
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", CustomTextView.class);
        target.imgdone = Utils.findRequiredViewAsType(source, R.id.imgdone, "field 'imgdone'", TextView.class);
        target.llTextColor = Utils.findRequiredViewAsType(source, R.id.llTextColor, "field 'llTextColor'", LinearLayout.class);
        target.llTextstyle = Utils.findRequiredViewAsType(source, R.id.llTextstyle, "field 'llTextstyle'", LinearLayout.class);
        target.llTextshadow = Utils.findRequiredViewAsType(source, R.id.llTextshadow, "field 'llTextshadow'", LinearLayout.class);
        target.llTextbackground = Utils.findRequiredViewAsType(source, R.id.llTextbackground, "field 'llTextbackground'", LinearLayout.class);
        target.llborder = Utils.findRequiredViewAsType(source, R.id.llborder, "field 'llborder'", LinearLayout.class);
        target.llAddText = Utils.findRequiredViewAsType(source, R.id.llAddText, "field 'llAddText'", LinearLayout.class);
        target.Llcolor = Utils.findRequiredViewAsType(source, R.id.Llcolor, "field 'Llcolor'", LinearLayout.class);
        target.RvFontlist = Utils.findRequiredViewAsType(source, R.id.RvFontlist, "field 'RvFontlist'", RecyclerView.class);
        target.Rltextview = Utils.findRequiredViewAsType(source, R.id.Rltextview, "field 'Rltextview'", RelativeLayout.class);
        target.Cardtext = Utils.findRequiredViewAsType(source, R.id.Cardtext, "field 'Cardtext'", CardView.class);
        target.edttext = Utils.findRequiredViewAsType(source, R.id.edttext, "field 'edttext'", AutoCompleteTextView.class);
        target.Rvcolorlist = Utils.findRequiredViewAsType(source, R.id.Rvcolorlist, "field 'Rvcolorlist'", RecyclerView.class);
        target.seekBarColorPicker = Utils.findRequiredViewAsType(source, R.id.seekBarColorPicker, "field 'seekBarColorPicker'", SeekBar.class);
        target.seekBarshadowcolor = Utils.findRequiredViewAsType(source, R.id.seekBarshadowcolor, "field 'seekBarshadowcolor'", SeekBar.class);
        target.borderSeekbar = Utils.findRequiredViewAsType(source, R.id.borderSeekbar, "field 'borderSeekbar'", SeekBar.class);
        target.seekbartextsize = Utils.findRequiredViewAsType(source, R.id.seekbartextsize, "field 'seekbartextsize'", SeekBar.class);
        target.seekbartextpadding = Utils.findRequiredViewAsType(source, R.id.seekbartextpadding, "field 'seekbartextpadding'", SeekBar.class);
        target.seekbartextspace = Utils.findRequiredViewAsType(source, R.id.seekbartextspace, "field 'seekbartextspace'", SeekBar.class);
        target.imgdown = Utils.findRequiredViewAsType(source, R.id.imgdown, "field 'imgdown'", ImageView.class);
        // Click targets are found without a type cast, since only setOnClickListener is needed on
        // them. The string names the handler method for the failure message.
        view = Utils.findRequiredView(source, R.id.imgalignleft, "method 'callimgalignleft'");
        imgalignleft = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable step has run on the
        // main thread. That gate is shared by all such listeners, so two fast taps, even on
        // different buttons, call only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgalignleft();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgaligncenter, "method 'callimgaligncenter'");
        imgaligncenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgaligncenter();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgalignright, "method 'callimgalignright'");
        imgalignright = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgalignright();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgbold, "method 'callimgbold'");
        imgbold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgbold();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgcap, "method 'callimgcap'");
        imgcap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgcap();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgunder, "method 'callimgunder'");
        imgunder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgunder();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgitly, "method 'callimgitly'");
        imgitly = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callimgitly();
            }
        });
        // This lookup uses the ID Imgback with a capital I, while the field is imgback and the
        // handler is callonback. A rename of the layout ID has to match this line.
        view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
        imgback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callonback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets this.target be cleared before the activity's fields are reset
        // through it.
        ActivityTextStickerEditor target = this.target;
        // A null target means unbind already ran, so a second call throws instead of doing
        // nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these drops the activity's references to the view tree; activity code that reads
        // them after unbind sees null.
        target.tvText = null;
        target.imgdone = null;
        target.llTextColor = null;
        target.llTextstyle = null;
        target.llTextshadow = null;
        target.llTextbackground = null;
        target.llborder = null;
        target.llAddText = null;
        target.Llcolor = null;
        target.RvFontlist = null;
        target.Rltextview = null;
        target.Cardtext = null;
        target.edttext = null;
        target.Rvcolorlist = null;
        target.seekBarColorPicker = null;
        target.seekBarshadowcolor = null;
        target.borderSeekbar = null;
        target.seekbartextsize = null;
        target.seekbartextpadding = null;
        target.seekbartextspace = null;
        target.imgdown = null;

        // Each listener is removed before its view reference is dropped. The anonymous listeners
        // capture the activity, so a view left attached would keep calling into it.
        imgalignleft.setOnClickListener(null);
        imgalignleft = null;
        imgaligncenter.setOnClickListener(null);
        imgaligncenter = null;
        imgalignright.setOnClickListener(null);
        imgalignright = null;
        imgbold.setOnClickListener(null);
        imgbold = null;
        imgcap.setOnClickListener(null);
        imgcap = null;
        imgunder.setOnClickListener(null);
        imgunder = null;
        imgitly.setOnClickListener(null);
        imgitly = null;
        imgback.setOnClickListener(null);
        imgback = null;
    }
}
