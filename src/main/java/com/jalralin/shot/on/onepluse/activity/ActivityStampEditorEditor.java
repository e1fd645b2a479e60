/*
 * Lets the user decorate one photo with a logo stamp, styled text, stickers, filters and overlays,
 * then captures the result for a preview screen. The image URI from the launching Intent goes
 * through setscreen, which loads it into imgBg and, once laid out, sizes the card, sticker layer
 * and imgadd to the measured image and fills bitmap for the filter thumbnails. Every toolbar tap
 * goes through onClick, which first closes any open panel and then opens a panel or starts another
 * screen; those screens answer through onActivityResult, which adds stickers or replaces the
 * background. The fields color, colorTarget, x, y and borderProgress are shared between the colour
 * list, the seek bars and updateResultData, so the last button tapped decides which text property
 * a picked colour changes.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.BitmapCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.jalralin.shot.on.onepluse.ImgFilter.CallbackThumbnail;
import com.jalralin.shot.on.onepluse.ImgFilter.ItemThumbnail;
import com.jalralin.shot.on.onepluse.ImgFilter.ThumbAdapter;
import com.jalralin.shot.on.onepluse.ImgFilter.ThumbManager;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.adpater.HorizontalRecyclerAdapter;
import com.jalralin.shot.on.onepluse.adpater.HorizontalcolorRecyclerAdapter;
import com.jalralin.shot.on.onepluse.model.Constant;
import com.jalralin.shot.on.onepluse.model.modelclass;
import com.jalralin.shot.on.onepluse.view.CustomTextView;
import com.jalralin.shot.on.onepluse.view.MultiTouchListener;
import com.jalralin.shot.on.onepluse.view.ShapedDraweeView;
import com.jalralin.shot.on.onepluse.view.SharedPreference;
import com.jalralin.shot.on.onepluse.view.Showpopup;
import com.jalralin.shot.on.onepluse.view.loadpopup;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.ZoomIconEvent;
import com.yalantis.ucrop.UCrop;
import com.zomato.photofilters.FilterPack;
import com.zomato.photofilters.imageprocessors.Filter;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The activity is its own listener for toolbar clicks, the font and colour list callbacks, filter
 * thumbnail taps and edits in edttext, so each of those arrives at a method of this class.
 */
public class ActivityStampEditorEditor extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, CallbackThumbnail, TextWatcher {
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.rlmainscreen)
    RelativeLayout rlmainscreen;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.sticker_view)
    StickerView stickerView;
    @BindView(R.id.cardScreen)
    CardView cardScreen;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.RvFramlist)
    RecyclerView RvFramlist;
    @BindView(R.id.RvPatternlist)
    RecyclerView RvPatternlist;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;

    @BindView(R.id.textfullscreen)
    LinearLayout textfullscreen;
    @BindView(R.id.lltexteditor)
    LinearLayout lltexteditor;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextalign)
    LinearLayout llTextalign;

    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;

    @BindView(R.id.Cardtext)
    CardView Cardtext;

    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llsticker)
    LinearLayout llsticker;
    @BindView(R.id.llcrop)
    LinearLayout llcrop;

    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.imgdone)
    ImageView imgdone;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.lltextureshader)
    LinearLayout lltextureshader;
    @BindView(R.id.sbOpacitybar)
    SeekBar sbOpacitybar;
    @BindView(R.id.llbackground)
    LinearLayout llbackground;
    @BindView(R.id.imgSticker)
    ImageView imgSticker;
    @BindView(R.id.llframe)
    LinearLayout llframe;
    @BindView(R.id.llpattern)
    LinearLayout llpattern;
    @BindView(R.id.llremovetext)
    LinearLayout llremovetext;
    @BindView(R.id.llgradient)
    LinearLayout llgradient;


    @BindView(R.id.imgBgblur)
    ImageView imgBgblur;


    @BindView(R.id.llpatternlist)
    LinearLayout llpatternlist;


    /**
     * Tiled pattern shader put on the text paint by a type-3 SnapRecyclerAdapter tap; choosing a
     * plain text colour sets the paint shader back to null.
     */
    Shader shader;
    @BindView(R.id.llback)
    LinearLayout llback;
    @BindView(R.id.llframelist)
    LinearLayout llframelist;
    @BindView(R.id.scrollView)
    HorizontalScrollView scrollView;
    @BindView(R.id.llCahngeText)
    LinearLayout llCahngeText;
    @BindView(R.id.imgtextdone)
    ImageView imgtextdone;

    @BindView(R.id.txtscrollView)
    LinearLayout txtscrollView;
    /**
     * URI of the current background; set from the Intent and by each setscreen call, and read
     * again by the filter panel to decode the unfiltered original.
     */
    Uri tempuri;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.Rvthumbnails)
    RecyclerView Rvthumbnails;
    @BindView(R.id.imgadd)
    ShapedDraweeView imgadd;
    /**
     * Source image for filter thumbnails and filtered previews: first taken from imgBg's drawing
     * cache after layout, then replaced by createBitmap each time the filter panel opens. It stays
     * null if that decode fails.
     */
    Bitmap bitmap;
    /**
     * One-element arrays so the pre-draw listener inside setscreen can store the measured view
     * size; onThumbnailClick later scales filtered images to these sizes.
     */
    final int[] finalHeight = new int[1];
    final int[] finalWidth = new int[1];
    /**
     * Asset paths given to HorizontalRecyclerAdapter; onMethodCallback indexes this array with the
     * tapped position, so the adapter order and this order must match.
     */
    public String[] fontpath = {
            "font_ori_1.ttf",
            "font_ori_2.otf",
            "font_ori_3.ttf",
            "font_ori_4.ttf",
            "font_ori_5.ttf",
            "font_ori_6.otf",
            "font_ori_7.ttf",
            "font_ori_8.ttf",
            "font_ori_9.ttf",
            "font_ori_10.otf",
            "font_ori_11.ttf",
            "font_ori_13.otf",
            "font_ori_14.otf",
            "font_ori_16.otf",
            "font_ori_17.otf",
            "font_ori_18.ttf",
            "font_ori_19.otf",
            "font_ori_20.otf",
            "font_ori_21.otf",
            "font_ori_22.otf",
            "font_ori_23.otf",
            "font_ori_24.otf",
            "font_ori_25.otf",
            "font_ori_26.otf",
            "font_ori_27.otf",
            "font_ori_28.otf",
            "font_ori_29.otf",
            "font_ori_30.otf",
            "font_ori_32.otf",
            "font_ori_33.ttf",
            "font_ori_34.otf",
            "font_ori_35.otf",
            "font_ori_36.otf",
            "font_ori_37.otf",


    };
    /**
     * Single-entry list shown in RvFramlist at start and again when the frame button is tapped.
     */
    public int[] frame = {

            R.mipmap.o1
    };
    /**
     * Entries for the gradient button, shown with adapter type 2; index 0 is the transparent
     * entry, which that adapter treats as hiding the imgBgblur overlay.
     */
    public int[] layer = {
            R.mipmap.ic_trans,
            R.mipmap.o1,
            R.mipmap.o2,
            R.mipmap.o3,
            R.mipmap.o4,
            R.mipmap.o5,
            R.mipmap.o6,
            R.mipmap.o7,
            R.mipmap.o8,
            R.mipmap.o9,
            R.mipmap.o10,
            R.mipmap.o11,
    };
    /**
     * Used twice: in RvPatternlist with type 3, where a tap tiles the image over the text, and in
     * RvFramlist with type 2 from the pattern button, where it becomes the overlay. Index 0 resets
     * the effect in both lists.
     */
    public int[] pattern = {
            R.mipmap.ic_trans,
            R.mipmap.o11,
            R.mipmap.o12,
            R.mipmap.o13,
            R.mipmap.o14,
            R.mipmap.o15,
            R.mipmap.o16,
            R.mipmap.o17,
            R.mipmap.o18,
            R.mipmap.o19,
            R.mipmap.o20,
            R.mipmap.o21,
            R.mipmap.o22,
            R.mipmap.o23,
            R.mipmap.o24,
            R.mipmap.o25,
            R.mipmap.o26,
            R.mipmap.o27,
            R.mipmap.o28,
            R.mipmap.o29,
            R.mipmap.o30,
            R.mipmap.o31,
            R.mipmap.o32,
            R.mipmap.o33,
            R.mipmap.o34,
            R.mipmap.o35,
            R.mipmap.o36,
            R.mipmap.o37,
            R.mipmap.o38,
            R.mipmap.o39,
            R.mipmap.o40,
            R.mipmap.o41,
            R.mipmap.o42,
            R.mipmap.o43,
            R.mipmap.o44,
            R.mipmap.o45,


    };
    /**
     * Selects what updateResultData changes: T_color, T_bgcolor, T_shadowcolor, T_bcolor or layer.
     * While it holds the empty start value or any other string, a picked colour changes nothing.
     */
    public String colorTarget = "";
    /**
     * Step of the five-gravity cycle run by the align button; it starts at 1, so the first tap
     * aligns the text left.
     */
    int align = 1;
    /**
     * True while tvText wraps its content; the full-screen button flips it and swaps the layout
     * params to match.
     */
    boolean isfull = true;
    /**
     * Base64 PNG text produced by compressimage.
     */
    String encoded = "";
    /**
     * Placeholder text shown on start and put back when the text is removed.
     */
    String currenttext = "Enter text here";

    /**
     * Shadow offsets set by the shadow seek bar and reused when a new shadow colour is picked, so
     * the offset survives a colour change.
     */
    int x = 0, y = 0;
    /**
     * Blur radius used by every outer shadow this screen adds.
     */
    int shadowRadius = 6;
    /**
     * Outline width for the text; the border seek bar stores progress divided by 10, so a progress
     * of 15 reproduces this starting 1.5.
     */
    float borderProgress = 1.5f;

    static {
        // Loads the native image-processing library when the class loads, before any FilterPack
        // filter runs on a bitmap.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Last colour picked from the colour list; setAlpha keeps its red, green and blue and replaces
     * only the alpha.
     */
    private int color = Color.BLACK;
    /**
     * Two gradient stops for the alpha seek bar track; oncolorCallback writes the picked colour
     * into slot 0, and slot 1 stays white.
     */
    private int[] mColors = new int[]{
            Color.BLACK,
            Color.WHITE
    };


    SharedPreference sharedPreference;
    HorizontalScrollView horizontalScrollView;
    ImageView img;
    RelativeLayout screenshot;
    /**
     * The fixed file that each sticker download writes to; read back after the media scan to
     * decode the sticker.
     */
    File stickerFile;
    /**
     * Set true when the crop picker delivers an image and false when the background button is
     * tapped.
     */
    boolean isAddImage = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the slide-in transition as this screen opens.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_stamp_createimage);
        ButterKnife.bind(this);
        Fresco.initialize(getApplication());
        horizontalScrollView = findViewById(R.id.scrollView);
        sharedPreference = new SharedPreference();
        inti();
    }

    /**
     * Puts the banner view built by loadadsfullBanner into banner_container.
     */
    void bannerads() {

        LinearLayout adContainer = findViewById(R.id.banner_container);

        adContainer.addView(loadadsfullBanner.getInstance().addbanner(ActivityStampEditorEditor.this));
    }

    /**
     * The toolbar back icon shares onBackPressed, so it closes an open panel first and leaves the
     * screen only when none is open.
     */
    @OnClick(R.id.Imgback)
    void callonback() {
        onBackPressed();
    }

    /**
     * Wires every listener, loads the starting image and fills the lists. The imageUri extra must
     * be present in the launching Intent, because it is parsed straight into tempuri and handed to
     * setscreen.
     */
    void inti() {
        tvText.setText(currenttext);

        imgdown.setOnClickListener(this);
        llbackground.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextalign.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        textfullscreen.setOnClickListener(this);
        lltexteditor.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        llsticker.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llback.setOnClickListener(this);
        llCahngeText.setOnClickListener(this);
        llframe.setOnClickListener(this);
        llremovetext.setOnClickListener(this);
        lltextureshader.setOnClickListener(this);
        llborder.setOnClickListener(this);
        imgtextdone.setOnClickListener(this);
        // The drawing cache on tvText is what settextsticker copies when it turns the text into a
        // sticker.
        tvText.setDrawingCacheEnabled(true);
        llgradient.setOnClickListener(this);
        llpattern.setOnClickListener(this);
        llcrop.setOnClickListener(this);
        // Tapping the text itself opens the same text card as the add-text button.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llAddText.performClick();
            }
        });


        ImageView logo = findViewById(R.id.logo);
        // Tints both the track and the thumb of the opacity seek bar white.
        sbOpacitybar.getProgressDrawable().setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_IN);
        sbOpacitybar.getThumb().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

        // The raw progress becomes the padding on all four sides, in pixels.
        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvText.setPadding(i, i, i, i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // setLetterSpacing works in ems, so each step of progress adds a full character width
        // between letters.
        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvText.setLetterSpacing(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The one-argument setTextSize uses sp units, so the progress maps straight to sp.
        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                tvText.setTextSize(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Maps progress to a shadow offset along four diagonals, one per band of ten. Below 10
        // both offsets are i - 10 (3 gives -7, -7); 11 to 19 gives x = 10 - i, y = i - 10 (15
        // gives -5, 5); 21 to 29 gives x = i - 20, y = 20 - i (25 gives 5, -5); above 30 both are
        // i - 30. 10, 20 and 30 give no offset. Each branch resets the text and swaps the one
        // outer shadow for a new one in the current colour.
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i < 10) {
                    x = y = i - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (i == 10 || i == 20 || i == 30) {
                    x = 0;
                    y = 0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (i < 20 && i > 10) {
                    x = 10 - i;
                    y = i - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else if (i < 30 && i > 20) {
                    x = i - 20;
                    y = 20 - i;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                } else {
                    x = y = i - 30;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius, x, y, color);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Dividing by 10 gives fractional widths, so progress 25 draws a 2.5-wide outline in the
        // last picked colour.
        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                borderProgress = (float) i / 10;
                tvText.setText(edttext.getText().toString());
                tvText.setStroke(borderProgress, color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The int form of setAlpha sets image alpha on a 0 to 255 scale, so each step adds 25:
        // progress 4 gives 100 and 10 gives 250.
        sbOpacitybar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                imgBgblur.setAlpha(i * 25);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Progress is transparency in percent: 0 is fully opaque and 100 fully clear. In between
        // the alpha is 255 minus the truncated fraction of 255, so 40 gives 255 - 102 = 153.
        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i == 100) {
                    setAlpha(0);
                } else if (i == 0) {
                    setAlpha(255);
                } else {
                    int alpha = 255 - (int) (((float) i / 100) * 255);
                    setAlpha(alpha);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // The starting background comes from the imageUri extra; setscreen loads it and later
        // measures the layout around it.
        tempuri = Uri.parse(getIntent().getStringExtra("imageUri"));
        setscreen(tempuri);

        // Four-column font grid; its adapter reports taps through onMethodCallback with an index
        // into fontpath.
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 4));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter horizontalRecyclerAdapter = new HorizontalRecyclerAdapter(this, fontpath);
        RvFontlist.setAdapter(horizontalRecyclerAdapter);


        RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvFramlist.setHasFixedSize(true);
        // The adapter type decides what a tap does: 3 shades the text, 1 adds a sticker, and any
        // other value works on the imgBgblur overlay.
        SnapRecyclerAdapter framsAdapter = new SnapRecyclerAdapter(this, frame, 2);
        RvFramlist.setAdapter(framsAdapter);


        RvPatternlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        RvPatternlist.setHasFixedSize(true);
        // Type 3, so items here tile onto the text as a shader.
        SnapRecyclerAdapter patternAdapter = new SnapRecyclerAdapter(this, pattern, 3);
        RvPatternlist.setAdapter(patternAdapter);


        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        // Swatches come from loadpopup.COLORS, and oncolorCallback indexes the same array, so both
        // must stay in step.
        HorizontalcolorRecyclerAdapter colorAdapter = new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS);
        Rvcolorlist.setAdapter(colorAdapter);
        // Sticker controls are set up before any result can add a sticker.
        setstickerview();

        // Set before setsuggestion adds the TextWatcher, so this first text does not run
        // onTextChanged.
        edttext.setText(currenttext);
        setsuggestion();
        Tvlbl = findViewById(R.id.Tvlbl);
        Lllogo = findViewById(R.id.Lllogo);

        // Touches on the logo stamp are handed to a MultiTouchListener.
        Lllogo.setOnTouchListener(new MultiTouchListener());
        // The label reads the device and user names from ActivityHome, upper-cased, on two lines.
        Tvlbl.setText("SHOT ON " + ActivityHome.devicename.toUpperCase() + "\nBy  " + ActivityHome.textname.toUpperCase());
        // Logo image, label font index and label colour also come from the current selection held
        // in ActivityHome.
        logo.setImageResource(ActivityHome.logo[ActivityHome.type]);
        String[] font = Showpopup.getInstance().getfont(this);
        // Label fonts are looked up under the fonts folder of assets, unlike fontpath entries,
        // which are read from the assets root.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + font[ActivityHome.positionFont]);
        Tvlbl.setTypeface(typeface);
        Tvlbl.setTextColor(ActivityHome.COLOR);
    }

    /**
     * Fills the autocomplete list from saved favourites; when nothing is saved yet (null) it seeds
     * four greetings and stores each, so later visits read them back. An exception anywhere here
     * is only printed, and it also skips adding the TextWatcher.
     */
    void setsuggestion() {
        try {
            suggestionlist = sharedPreference.getFavorites(ActivityStampEditorEditor.this);

            if (suggestionlist == null) {
                suggestionlist = new ArrayList<>();
                modelclass modelclass;

                modelclass = new modelclass();
                modelclass.setCategory("Good Morning");
                suggestionlist.add(modelclass);
                sharedPreference.addFavorite(ActivityStampEditorEditor.this, modelclass);


                modelclass = new modelclass();
                modelclass.setCategory("Good Night");
                suggestionlist.add(modelclass);
                sharedPreference.addFavorite(ActivityStampEditorEditor.this, modelclass);

                modelclass = new modelclass();
                modelclass.setCategory("Happy Birthday");
                suggestionlist.add(modelclass);
                sharedPreference.addFavorite(ActivityStampEditorEditor.this, modelclass);


                modelclass = new modelclass();
                modelclass.setCategory("Congratulations");
                suggestionlist.add(modelclass);
                sharedPreference.addFavorite(ActivityStampEditorEditor.this, modelclass);
            }


            // Each favourite's category becomes one dropdown entry, in saved order.
            suggestions = new String[suggestionlist.size()];
            for (int i = 0; i < suggestionlist.size(); i++) {
                suggestions[i] = suggestionlist.get(i).getCategory();
            }
            edttext.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, suggestions));

            // Focus and touch both open the dropdown directly, without waiting for typed
            // characters.
            edttext.setThreshold(0);
            edttext.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        edttext.showDropDown();
                    }
                }
            });
            edttext.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    edttext.showDropDown();
                    // Returning false lets the field still take the touch, so the cursor and
                    // keyboard keep working.
                    return false;
                }
            });

            edttext.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads uri into imgBg with Glide's disk and memory caches skipped; every crop overwrites the
     * same cache file, so a cached copy would show the old image. The layer sizes are read in a
     * pre-draw listener added after 500 ms, so the measured size is that of the laid-out image,
     * not the size at call time.
     */
    void setscreen(Uri uri) {
        tempuri = uri;

        Glide.with(this)
                .load(uri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                .into(imgBg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final ViewTreeObserver observer = imgBg.getViewTreeObserver();
                observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removes itself first, so each setscreen call sizes the layers only once.
                        imgBg.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The measured image view size is copied to the card, the sticker layer
                        // and imgadd, so every layer lines up with the background.
                        finalHeight[0] = imgBg.getMeasuredHeight();
                        finalWidth[0] = imgBg.getMeasuredWidth();

                        cardScreen.requestLayout();
                        cardScreen.getLayoutParams().width = finalWidth[0];
                        cardScreen.getLayoutParams().height = finalHeight[0];

                        imgBg.getLayoutParams().width = finalWidth[0];
                        imgBg.getLayoutParams().height = finalHeight[0];

                        stickerView.getLayoutParams().width = finalWidth[0];
                        stickerView.getLayoutParams().height = finalHeight[0];

                        imgadd.getLayoutParams().width = finalWidth[0];
                        imgadd.getLayoutParams().height = finalHeight[0];

                        // bitmap comes from the view's drawing cache, so it holds the image at
                        // view size, as drawn on screen.
                        imgBg.buildDrawingCache();
                        bitmap = imgBg.getDrawingCache();

                        // Thumbnails are rebuilt now that bitmap holds the new image.
                        initHorizontalList();

                        // imgadd shows the same URI through Fresco.
                        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(uri).build();
                        imgadd.setController(draweeController);

                        // Positions 1, 2 and 3 put the stamp at the bottom left, centre or right.
                        if (ActivityHome.position >= 1 && ActivityHome.position <= 3) {
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) Lllogo.getLayoutParams();
                            params.gravity = Gravity.BOTTOM | new int[]{Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT}[ActivityHome.position - 1];
                            Lllogo.setLayoutParams(params);
                        }
                        // The stamp is made visible only here, after its gravity has been placed.
                        Lllogo.setVisibility(View.VISIBLE);
                        // Returning true lets this frame draw.
                        return true;
                    }
                });
            }
        }, 500);
    }

    /**
     * Makes bitmap1 the shared bitmap and stores a Base64 PNG of it in encoded. Under 500 KiB of
     * allocation it is fitted into 1024 x 1024 at quality 50; larger ones are fitted into 512 x
     * 512 with quality equal to 250 KiB as a percentage of the allocation, at least 1, so a 1 MiB
     * bitmap gives 25,600,000 / 1,048,576 = 24.
     */
    private void compressimage(Bitmap bitmap1) {
        bitmap = bitmap1;
        if (BitmapCompat.getAllocationByteCount(bitmap) < 500 * 1024) {

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap getresizedbitamp = scaleBitmapAndKeepRation(bitmap, 1024, 1024);
            getresizedbitamp.compress(Bitmap.CompressFormat.PNG, 50, stream);
            byte[] byteArray = stream.toByteArray();
            // Base64.DEFAULT wraps the output with line breaks.
            encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        } else {
            int percentage = ((250 * 1024 * 100) / BitmapCompat.getAllocationByteCount(bitmap));
            if (percentage == 0) {
                percentage = 1;
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Bitmap getresizedbitamp = scaleBitmapAndKeepRation(bitmap, 512, 512);
            getresizedbitamp.compress(Bitmap.CompressFormat.PNG, percentage, stream);
            byte[] byteArray = stream.toByteArray();
            encoded = Base64.encodeToString(byteArray, Base64.DEFAULT);
        }

    }

    /**
     * Scales the bitmap to fit inside the requested box, keeping its aspect ratio, by a CENTER
     * rect-to-rect matrix; createBitmap keeps only the scaled extent. Note the height comes before
     * the width. A 2000 x 1000 bitmap in a 1024 box becomes 1024 x 512, and small bitmaps are
     * scaled up.
     */
    public static Bitmap scaleBitmapAndKeepRation(Bitmap targetBmp, int reqHeightInPixels, int reqWidthInPixels) {
        Matrix m = new Matrix();
        m.setRectToRect(new RectF(0, 0, targetBmp.getWidth(), targetBmp.getHeight()), new RectF(0, 0, reqWidthInPixels, reqHeightInPixels), Matrix.ScaleToFit.CENTER);
        return Bitmap.createBitmap(targetBmp, 0, 0, targetBmp.getWidth(), targetBmp.getHeight(), m, true);
    }


    /**
     * Font list callback: loads fontpath[postion] from the assets root and applies it to the text.
     */
    @Override
    public void onMethodCallback(int postion) {
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontpath[postion]);
        tvText.setTypeface(typeface);
    }

    /**
     * Every click first hides the three seek bars and slides away each open panel, then the switch
     * acts on the button. slideDown leaves a panel VISIBLE until its animation ends, so a toggle
     * button whose panel was open still sees it open below and closes it. Llcolor is instead
     * hidden at once for the colour buttons, so those always slide it back up with their own seek
     * bar showing.
     */
    @Override
    public void onClick(View view) {
        setseekbarview();
        if (view.getId() == R.id.llTextColor || view.getId() == R.id.llTextbackground
                || view.getId() == R.id.llTextshadow || view.getId() == R.id.llborder
                || view.getId() == R.id.lltextureshader) {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                Llcolor.setVisibility(View.GONE);
            }
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE) {
                slideDown(Llcolor);
            }
        }

        if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        }
        if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        }

        if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        }
        if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        }

        if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        }

        switch (view.getId()) {

            // Both back controls share onBackPressed, which closes one panel per call before
            // leaving.
            case R.id.llback:
            case R.id.imgdown:
                onBackPressed();
                break;

            // Clears Fresco's image pipeline caches.
            case R.id.llbackground:
                isAddImage = false;
                Fresco.getImagePipeline().clearCaches();
                break;


            case R.id.llcrop:
                // The gallery pick leads into UCrop; the cropped image comes back in
                // onActivityResult under UCrop.REQUEST_CROP and becomes the background through
                // setscreen.
                RxImagePicker.with(this).requestImage(Sources.GALLERY).subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        isAddImage = true;
                        try {
                            isAddImage = true;

                            // Every crop writes to this same cache file, replacing the previous
                            // one.
                            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "destination1.jpg"));

                            UCrop uCrop = UCrop.of(uri, destinationUri);
                            uCrop = advancedConfig(uCrop);
                            uCrop.start(ActivityStampEditorEditor.this);

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });

                break;
            // Gradient, pattern and frame all reuse RvFramlist with a new type-2 adapter, so the
            // button tapped last decides what the list shows, and a tap there changes the
            // imgBgblur overlay.
            case R.id.llgradient:
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                SnapRecyclerAdapter adapter = new SnapRecyclerAdapter(this, layer, 2);
                RvFramlist.setAdapter(adapter);
                slideUp(llframelist);
                break;

            case R.id.llpattern:
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                SnapRecyclerAdapter patternAdapter = new SnapRecyclerAdapter(this, pattern, 2);
                RvFramlist.setAdapter(patternAdapter);
                slideUp(llframelist);
                break;
            case R.id.llframe:
                RvFramlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                RvFramlist.setHasFixedSize(true);
                SnapRecyclerAdapter framsAdapter = new SnapRecyclerAdapter(this, frame, 2);
                RvFramlist.setAdapter(framsAdapter);
                slideUp(llframelist);
                break;

            // Locks the sticker view, then copies cardScreen's drawing cache into Constant for
            // ActivityStampPriview; file is cleared first. onResume unlocks the stickers when the
            // user comes back.
            case R.id.imgdone:
                Constant.getInstance().file = null;
                stickerView.setLocked(true);
                cardScreen.setDrawingCacheEnabled(true);
                Constant.getInstance().bitmap = Bitmap.createBitmap(cardScreen.getDrawingCache());
                Intent intent = new Intent(this, ActivityStampPriview.class);
                startActivity(intent);
                break;
            // Shows the alpha bar and sends later colour picks to the text colour.
            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_color";
                break;

            // Same panel as the text colour, but picks go to the text background.
            case R.id.llTextbackground:
                seekBarColorPicker.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bgcolor";
                break;
            // Shows the shadow offset bar instead of the alpha bar; picks now recolour the shadow
            // at the current x and y offsets.
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_shadowcolor";
                break;


            // Toggles the text card and copies the shown text into the field, which runs
            // onTextChanged with that same text.
            case R.id.llAddText:
                tvText.setVisibility(View.VISIBLE);
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }

                break;

            // The sticker category screen answers under request 99 with a sticker URL, which
            // DownloadFile fetches.
            case R.id.llsticker:
                Intent intent1 = new Intent(this, ActivityCategorySticker.class);
                startActivityForResult(intent1, 99);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;
            // The text sticker editor answers under 111; its bitmap is passed back through
            // Showpopup.bitmaptext, not in the Intent.
            case R.id.lltexteditor:
                Intent intent2 = new Intent(this, ActivityTextStickerEditor.class);

                intent2.putExtra("text", "Your text here");
                startActivityForResult(intent2, 111);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                break;

            // Toggles tvText between filling its parent and wrapping its text; the new params
            // carry no layout rules, so earlier rules on the view are dropped.
            case R.id.textfullscreen:
                if (isfull) {
                    isfull = false;
                    RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                    tvText.setLayoutParams(rlParams);
                } else {
                    isfull = true;
                    RelativeLayout.LayoutParams rl_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    Rltextview.setGravity(Gravity.CENTER);
                    tvText.setLayoutParams(rl_Params);
                }
                break;


            // Toggles the pattern list whose taps tile an image over the text.
            case R.id.lltextureshader:
                if (llpatternlist.getVisibility() != View.VISIBLE) {
                    slideUp(llpatternlist);
                } else {
                    slideDown(llpatternlist);
                }
                colorTarget = "T_tcolor";

                break;

            // Shows the border width bar; picks now recolour the outline at the current
            // borderProgress.
            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);
                if (Llcolor.getVisibility() != View.VISIBLE) {
                    slideUp(Llcolor);
                } else {
                    slideDown(Llcolor);
                }
                colorTarget = "T_bcolor";
                break;
            // Puts back the placeholder and hides the text; the add-text button shows it again.
            case R.id.llremovetext:
                tvText.setText(currenttext);
                tvText.setVisibility(View.GONE);
                break;

            // Each tap moves to the next gravity: centre, left, top, bottom, right, then centre
            // again. Afterwards align names the gravity just applied: 1 centre, 2 left, 3 top, 4
            // bottom, 0 right.
            case R.id.llTextalign:
                if (align == 0) {
                    align = 1;
                    tvText.setGravity(Gravity.CENTER);
                } else if (align == 1) {
                    align = 2;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                } else if (align == 2) {
                    align = 3;
                    tvText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                } else if (align == 3) {
                    align = 4;
                    tvText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                } else {
                    align = 0;
                    tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                }
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
                break;

            // Decodes the original again at full resolution, rotated upright and capped to the
            // screen, and rebuilds the thumbnails from it before toggling the list.
            case R.id.llFilter:
                bitmap = createBitmap(tempuri);
                initHorizontalList();
                if (Rvthumbnails.getVisibility() != View.VISIBLE) {
                    slideUp(Rvthumbnails);
                } else {
                    slideDown(Rvthumbnails);
                }

                break;

            // Finishes text editing: swaps the text toolbar for the main one, hides the live text
            // view and adds its rendered bitmap as a sticker.
            case R.id.imgtextdone:
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                settextsticker();
                break;
        }
    }

    /**
     * Gives each sticker a close icon at top left, a scale icon at bottom right and a horizontal
     * flip icon at top right, over a transparent, unlocked sticker layer.
     */
    public void setstickerview() {
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
                BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());

        BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
                BitmapStickerIcon.RIGHT_BOTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());


        BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
                BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());


        stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));

        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.setLocked(false);
        stickerView.setConstrained(true);

    }

    /**
     * Dropdown strings, rebuilt from suggestionlist by setsuggestion.
     */
    String[] suggestions;

    /**
     * Each request code is checked on its own: 1005 brings a new background URL in the url extra,
     * 99 a sticker URL to download, 111 a text bitmap left in Showpopup, 100 an erased bitmap left
     * in Constant, and the UCrop code a cropped image URI. A crop error shows its message whatever
     * the request code was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == 1005) {
            Uri resultUri = Uri.parse(data.getStringExtra("url"));
            setscreen(resultUri);
        }
        if (requestCode == 99) {
            if (resultCode == RESULT_OK) {
                new DownloadFile().execute(data.getStringExtra("stickerurl"));
            }
        }

        if (requestCode == 111) {
            if (resultCode == RESULT_OK) {
                // The returned text bitmap is wrapped as a drawable sticker on the shared layer.
                Drawable drawable = new BitmapDrawable(getResources(), Showpopup.getInstance().bitmaptext);
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        }

        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // Same path for an erased image held in Constant.erasebitmap.
                Drawable drawable = new BitmapDrawable(getResources(), Constant.getInstance().erasebitmap);
                stickerView.addSticker(new DrawableSticker(drawable));
            }
        }

        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            setscreen(resultUri);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Slides one view down, and only when that animation ends hides it and slides the other up, so
     * the two bars never show at once.
     */
    public void slideUpdown(final View viewToslide, final View viewUp) {
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        viewToslide.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                viewToslide.setVisibility(View.GONE);
                Animation bottomUp = AnimationUtils.loadAnimation(ActivityStampEditorEditor.this, R.anim.bottom_up);
                viewUp.startAnimation(bottomUp);

                viewUp.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * The view is made visible before animating so the animation has something to draw; the down
     * arrow appears once it arrives.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The down arrow hides at once, but the panel only when the animation ends, so getVisibility
     * still reports VISIBLE while it slides; onClick relies on this to close toggled panels.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        Animation bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                view.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Closes the first open panel in a fixed order, one per press. With the text toolbar showing
     * it asks whether to keep the text, and only when nothing is open does it finish the screen.
     */
    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE) {
            slideDown(Llcolor);
        } else if (llpatternlist.getVisibility() == View.VISIBLE) {
            slideDown(llpatternlist);
        } else if (llframelist.getVisibility() == View.VISIBLE) {
            slideDown(llframelist);
        } else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (Rvthumbnails.getVisibility() == View.VISIBLE) {
            slideDown(Rvthumbnails);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else if (txtscrollView.getVisibility() == View.VISIBLE) {
            alert();
        } else {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }

    /**
     * Repaints the alpha bar track with mColors, so it runs from the picked colour to white. The
     * progress drawable must be a LayerDrawable whose first layer is a GradientDrawable, or the
     * casts throw.
     */
    private void setGradients() {
        LayerDrawable ld = (LayerDrawable) seekBarColorPicker.getProgressDrawable();
        GradientDrawable backgroundGradient = (GradientDrawable) ld.getDrawable(0);
        backgroundGradient.setColors(mColors);
        seekBarColorPicker.setProgressDrawable(ld);
    }


    /**
     * Keeps the picked colour's red, green and blue and swaps in the given alpha, then applies it
     * to the current target; alpha 153 on pure red gives 0x99FF0000.
     */
    private void setAlpha(int alpha) {
        int color = Color.argb(alpha, Color.red(this.color), Color.green(this.color), Color.blue(this.color));

        updateResultData(color);
    }


    /**
     * colorTarget chooses which property the colour goes to. Picking a text colour also clears any
     * pattern shader, so the new colour shows.
     */
    private void updateResultData(int color) {
        if (colorTarget.equals("T_color")) {
            tvText.invalidate();
            tvText.getPaint().setShader(null);
            tvText.setTextColor(color);

        } else if (colorTarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(color);
        } else if (colorTarget.equals("layer")) {
            // Stretches imgSticker over its parent and fills it with the colour.
            imgSticker.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams rl_Param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            imgSticker.setLayoutParams(rl_Param);
            imgSticker.setBackgroundColor(color);
        } else if (colorTarget.equals("T_shadowcolor")) {
            // The text is reset before the shadow is replaced, and the offsets from the shadow bar
            // are kept.
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius, x, y, color);

        } else if (colorTarget.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, color);
        }
    }

    /**
     * A new colour resets the alpha bar to 0, fully opaque. setProgress calls the bar listener
     * only when the value changes, so the direct updateResultData call applies the colour even
     * when the bar was already at 0.
     */
    @Override
    public void oncolorCallback(int pos) {
        color = loadpopup.COLORS[pos];
        mColors[0] = loadpopup.COLORS[pos];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
        setGradients();
    }

    /**
     * Lllogo and Tvlbl are the movable logo stamp and its label, looked up by id in inti.
     */
    LinearLayout Lllogo;
    TextView Tvlbl;
    LinearLayout Lllogo1;
    TextView Tvlbl1;
    LinearLayout Lllogo2;
    TextView Tvlbl2;
    ImageView logo;
    ImageView logo1;
    ImageView logo2;

    /**
     * Saved favourites behind the dropdown; setsuggestion replaces this list.
     */
    ArrayList<modelclass> suggestionlist = new ArrayList<>();

    void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Shown when back is pressed with the text toolbar open. YES runs the same steps as the text
     * done button; NO returns to the main toolbar without adding a sticker. Both hide the live
     * text view.
     */
    void alert() {

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle("Warning !");


        // Setting Dialog Message
        builder.setMessage("Would you like to add this text on photo ?");

        // Setting Positive "Yes" Button
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                imgtextdone.performClick();


            }
        });
        // Setting Negative "NO" Button
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                slideUpdown(txtscrollView, scrollView);
                Rltextview.setVisibility(View.GONE);
                imgdone.setVisibility(View.VISIBLE);
                dialog.cancel();

            }
        });

        // Showing Alert Message
        builder.show();
    }

    /**
     * Resets the thumbnail list to a horizontal layout at position 0, then binds the filters.
     */
    private void initHorizontalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityStampEditorEditor.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        layoutManager.scrollToPosition(0);
        Rvthumbnails.setLayoutManager(layoutManager);
        Rvthumbnails.setHasFixedSize(true);
        bindDataToAdapter();
    }

    /**
     * Builds one thumbnail per FilterPack filter from bitmap and shows them in a new ThumbAdapter.
     * The work is posted to this thread's Handler, so it runs after the current call returns and
     * reads bitmap at that moment.
     */
    private void bindDataToAdapter() {
        final Context context = this.getApplication();
        Handler handler = new Handler();
        Runnable r = new Runnable() {
            public void run() {
                Bitmap image = bitmap;

                // ThumbManager is used through static calls, so its list is cleared before each
                // rebuild; otherwise thumbnails would pile up across calls.
                ThumbManager.clearThumbs();
                List<Filter> filters = FilterPack.getFilterPack(getApplicationContext());

                for (Filter filter : filters) {
                    ItemThumbnail t = new ItemThumbnail();
                    // Each item gets the same source bitmap and one filter.
                    t.image = image;
                    t.filter = filter;
                    ThumbManager.addThumb(t);
                }

                try {
                    List<ItemThumbnail> thumbs = ThumbManager.processThumbs(context);
                    // An empty result leaves the previous adapter in place.
                    if (thumbs.size() > 0) {
                        ThumbAdapter adapter = new ThumbAdapter(thumbs, ActivityStampEditorEditor.this);
                        Rvthumbnails.setAdapter(adapter);

                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.post(r);
    }


    /**
     * Position 0, or any position when the last decode failed, reloads the unfiltered original
     * from tempuri. Other positions filter a copy scaled to the measured view size. The old image
     * is cleared first.
     */
    @Override
    public void onThumbnailClick(final Filter filter, int position) {
        imgBg.setImageBitmap(null);
        imgBg.setImageResource(0);
        if (position > 0 && bitmap != null) {
            // The filter runs on a copy scaled to the view size measured in setscreen.
            Bitmap orgbitmap = Bitmap.createScaledBitmap(bitmap, finalWidth[0], finalHeight[0], false);
            Bitmap filterbitmap = filter.processFilter(orgbitmap);
            imgBg.setImageBitmap(filterbitmap);
        } else {
            imgBg.setImageURI(tempuri);
        }
    }


    /**
     * Mirrors every edit into tvText and reopens the suggestion dropdown while the field has text.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            tvText.setText(String.valueOf(s));
            if (s.length() != 0) {
                edttext.showDropDown();
            }
            // letter spacing is only offered for plain Latin text
            boolean isEnglish = true;
            // A single character outside Basic Latin disables the spacing bar and dims it to 40%;
            // empty text counts as Latin, so the bar is enabled.
            for (char c : s.toString().toCharArray()) {
                if (!(Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN)) {
                    isEnglish = false;
                    break;
                }
            }
            if (isEnglish) {
                seekbartextspace.setEnabled(true);
                seekbartextspace.setAlpha(1.0f);
            } else {
                seekbartextspace.setEnabled(false);
                seekbartextspace.setAlpha(0.4f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Unlocks the stickers again after the lock set before the preview capture.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stickerView.setLocked(false);
    }

    /**
     * Hides all three colour-panel seek bars; each colour button shows its own one again.
     */
    public void setseekbarview() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
    }

    /**
     * Saves any non-empty field text as a new favourite, so it is offered in the dropdown on later
     * visits.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!edttext.getText().toString().equals("")) {
            modelclass modelclass = new modelclass();
            modelclass.setCategory(edttext.getText().toString());
            sharedPreference.addFavorite(ActivityStampEditorEditor.this, modelclass);
        }
    }

    /**
     * Copies tvText's drawing cache into a new bitmap and adds it as a sticker; the cache is
     * switched off a second later. If the copy throws or runs out of memory, the error is printed
     * and the sticker is built from a null bitmap.
     */
    void settextsticker() {
        Bitmap bitmap = null;
        try {
            tvText.setDrawingCacheEnabled(true);
            Bitmap b = tvText.getDrawingCache();
            bitmap = Bitmap.createBitmap(b);
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    tvText.setDrawingCacheEnabled(false);
                }
            }, 1000);


        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        stickerView.addSticker(new DrawableSticker(drawable));
    }

    /**
     * Hides the soft keyboard opened for edttext; errors are only printed.
     */
    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the full image, rotates it upright from its EXIF orientation, then shrinks it to fit
     * the screen keeping its ratio. It returns null when decoding fails, and on a later error
     * returns the bitmap as processed so far.
     */
    private Bitmap createBitmap(Uri mUri) {
        Bitmap bmp = null;
        try {
            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), mUri);
            if (bmp != null) {

                // Orientation is read from the file path that getPath resolves.
                ExifInterface ei = new ExifInterface(getPath(mUri));
                int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

                int rotate = 0;
                // Only the three rotation tags are handled; any other value, including the flip
                // tags, leaves rotate at 0.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

                Matrix matrix = new Matrix();
                matrix.postRotate(rotate);
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int
                        mHeight = metrics.heightPixels,
                        mWidth = metrics.widthPixels;

                // Only sides larger than the screen are passed to resize. A 4000 x 3000 image on a
                // 1080 x 1920 screen exceeds both and becomes 1080 x 810.
                if (bmp.getWidth() > mWidth && bmp.getHeight() > mHeight) {
                    bmp = resize(bmp, mWidth, mHeight);
                } else if (bmp.getHeight() > mHeight) {
                    bmp = resize(bmp, bmp.getWidth(), mHeight);
                } else if (bmp.getWidth() > mWidth) {
                    bmp = resize(bmp, mWidth, bmp.getHeight());
                }
            }


        } catch (OutOfMemoryError oom) {
            oom.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bmp;
    }


    /**
     * Reads the DATA column for the URI; when the query gives no cursor it falls back to the URI's
     * own path. A null URI gives null.
     */
    public String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            // getColumnIndexOrThrow throws when the provider has no DATA column; in createBitmap
            // that lands in the general catch.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            String path = cursor.getString(column_index);
            cursor.close();
            return path;
        }

        return uri.getPath();
    }

    /**
     * Shrinks the requested box to the bitmap's ratio before scaling: if the box is relatively
     * wider, width becomes ratio times height, else height becomes width divided by ratio. A 2000
     * x 1000 bitmap (ratio 2) into 1080 x 1920 gives 1080 x 540. A zero or negative side returns
     * the bitmap unchanged.
     */
    private Bitmap resize(Bitmap bmp, int width, int height) {

        if (height > 0 && width > 0) {
            float aspratio = (float) bmp.getWidth() / bmp.getHeight();

            if ((float) width / (float) height > aspratio) {
                width = (int) (aspratio * height);
            } else {
                height = (int) (width / aspratio);
            }
            bmp = Bitmap.createScaledBitmap(bmp, width, height, true);
        }
        return bmp;
    }

    /**
     * Free-form crop with the bottom controls shown and the toolbar and status bar coloured from
     * the app colours.
     */
    private UCrop advancedConfig(@android.support.annotation.NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();

        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setStatusBarColor(ContextCompat.getColor(ActivityStampEditorEditor.this, R.color.colorPrimaryDark));
        options.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));

        return uCrop.withOptions(options);
    }

    /**
     * Image strip whose type decides what a tap does: 3 tiles the image over the text, 1 adds it
     * as a sticker and then runs onBackPressed to close the panel, and any other value shows it on
     * the imgBgblur overlay. For 3 and the overlay types position 0 resets: white text with no
     * shader, or a hidden overlay.
     */
    public class SnapRecyclerAdapter extends RecyclerView.Adapter<SnapRecyclerAdapter.ReyclerViewHolder> {

        private LayoutInflater layoutInflater;
        private int[] items = {};
        int type = 1;

        public SnapRecyclerAdapter(Context context, int[] data, int type) {
            this.layoutInflater = LayoutInflater.from(context);
            this.items = data;
            this.type = type;
        }

        @Override
        public ReyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = layoutInflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ReyclerViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ReyclerViewHolder holder, final int position) {
            //bind item data here
            Glide.with(ActivityStampEditorEditor.this)
                    .load(items[position]).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.Imgsticker);
            holder.Imgsticker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (type == 3) {
                        if (position == 0) {
                            tvText.invalidate();
                            tvText.getPaint().setShader(null);
                            tvText.setTextColor(Color.WHITE);
                        } else {
                            Bitmap bmp3 = BitmapFactory.decodeResource(getResources(), items[position]);
                            // MIRROR tiling on both axes repeats the image over the whole text
                            // with reflected edges.
                            shader = new BitmapShader(bmp3, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
                            tvText.getPaint().setShader(shader);
                            tvText.invalidate();
                        }
                    } else if (type == 1) {
                        Drawable drawable = ContextCompat.getDrawable(ActivityStampEditorEditor.this, items[position]);
                        stickerView.addSticker(new DrawableSticker(drawable));

                        // Closes the open panel after the sticker is added.
                        onBackPressed();
                    } else {
                        if (position == 0) {
                            imgBgblur.setVisibility(View.GONE);
                        } else {
                            Glide.with(ActivityStampEditorEditor.this).
                                    load(items[position])
                                    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imgBgblur);
                            imgBgblur.setVisibility(View.VISIBLE);
                            // A new MultiTouchListener is attached to the overlay on each pick.
                            imgBgblur.setOnTouchListener(new MultiTouchListener());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        class ReyclerViewHolder extends RecyclerView.ViewHolder {
            private ImageView Imgsticker;
            ProgressBar progressbar;

            private ReyclerViewHolder(View view) {
                super(view);
                Imgsticker = view.findViewById(R.id.imgShape);
                progressbar = view.findViewById(R.id.progressbar);
            }
        }
    }

    /**
     * Downloads a sticker image into one fixed file on external storage, which each download
     * overwrites. The saved path is the result; on any failure it is null, and onPostExecute only
     * hides the progress popup.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {

        /**
         * Shows the progress popup on the main thread before the download starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadpopup.getInstance().showprogress(ActivityStampEditorEditor.this);
        }

        /**
         * Opens the URL twice: one connection for the content length, then a second stream that is
         * copied to the file 1 KiB at a time.
         */
        @Override
        protected String doInBackground(String... strings) {
            try {
                URL url = new URL(strings[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                // used to report download progress in percent
                int fileLength = connection.getContentLength();

                // download the file
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                InputStream input = new BufferedInputStream(url.openStream());
                File f = new File(Environment.getExternalStorageDirectory() + File.separator + "Share Images" + File.separator + "sent" + File.separator);
                f.mkdirs();
                // The same file name is reused, so each download replaces the previous sticker.
                stickerFile = new File(f, "tempImg.jpg");
                FileOutputStream output = new FileOutputStream(stickerFile);
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Progress is total times 100 divided by the declared length: a length of 0 makes
                // this throw, which the catch turns into a null result, and an unknown length of
                // -1 gives negative percentages.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                return stickerFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }


        /**
         * On success, asks the media scanner to index the file, then after two seconds hides the
         * popup and decodes stickerFile into a new sticker on the sticker layer.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s == null) {
                loadpopup.getInstance().hideprogress();
                return;
            }

            try {
                MediaScannerConnection.scanFile(ActivityStampEditorEditor.this, new String[]{stickerFile.getAbsolutePath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {

                    }
                });
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        loadpopup.getInstance().hideprogress();

                        Bitmap b = BitmapFactory.decodeFile(stickerFile.getAbsolutePath());
                        Drawable drawable = new BitmapDrawable(getResources(), b);
                        DrawableSticker drawableSticker = new DrawableSticker(drawable);

                        stickerView.addSticker(drawableSticker);
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
