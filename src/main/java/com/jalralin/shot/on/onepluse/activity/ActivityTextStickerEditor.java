/*
 * Lets the user style a single line of text and hand it back as a bitmap. Typing in edttext is
 * mirrored into the tvText preview by the TextWatcher callbacks. The bottom tabs open one of three
 * sliding panels: the color panel with its sliders, the font list, or the text card. The chosen
 * tab sets colorTarget, so a later color pick goes to the text, the background, the shadow or the
 * stroke, sharing the color, x, y and borderProgress fields with the sliders. On done, the
 * preview's drawing cache is copied into the Showpopup singleton's bitmaptext and the activity
 * finishes with RESULT_OK.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalralin.shot.on.onepluse.HorizontalRecyclerAdapter;
import com.jalralin.shot.on.onepluse.adpater.HorizontalcolorRecyclerAdapter;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.view.CustomTextView;
import com.jalralin.shot.on.onepluse.view.Showpopup;
import com.jalralin.shot.on.onepluse.view.loadpopup;

public class ActivityTextStickerEditor extends AppCompatActivity implements View.OnClickListener, HorizontalRecyclerAdapter.AdapterCallback, HorizontalcolorRecyclerAdapter.AdapterCallback, TextWatcher {
    /**
     * Names the property that picked colors go to: "T_color", "T_bgcolor", "T_shadowcolor" or
     * "T_bcolor". Only the matching tab cases in onClick write it.
     */
    public String colorTarget = "";
    @BindView(R.id.imgdown)
    ImageView imgdown;
    @BindView(R.id.tvText)
    CustomTextView tvText;
    @BindView(R.id.imgdone)
    TextView imgdone;
    @BindView(R.id.seekbartextspace)
    SeekBar seekbartextspace;
    @BindView(R.id.seekbartextsize)
    SeekBar seekbartextsize;
    @BindView(R.id.edttext)
    AutoCompleteTextView edttext;
    @BindView(R.id.borderSeekbar)
    SeekBar borderSeekbar;
    @BindView(R.id.seekBarshadowcolor)
    SeekBar seekBarshadowcolor;
    @BindView(R.id.seekBarColorPicker)
    SeekBar seekBarColorPicker;
    @BindView(R.id.llAddText)
    LinearLayout llAddText;
    @BindView(R.id.llTextColor)
    LinearLayout llTextColor;
    @BindView(R.id.llTextstyle)
    LinearLayout llTextstyle;
    @BindView(R.id.llTextshadow)
    LinearLayout llTextshadow;
    @BindView(R.id.llTextbackground)
    LinearLayout llTextbackground;
    @BindView(R.id.llborder)
    LinearLayout llborder;
    @BindView(R.id.seekbartextpadding)
    SeekBar seekbartextpadding;
    @BindView(R.id.Llcolor)
    LinearLayout Llcolor;
    @BindView(R.id.RvFontlist)
    RecyclerView RvFontlist;
    @BindView(R.id.Rvcolorlist)
    RecyclerView Rvcolorlist;
    @BindView(R.id.Rltextview)
    RelativeLayout Rltextview;
    @BindView(R.id.Cardtext)
    CardView Cardtext;

    /**
     * Mirrors whether the underline paint flag is currently set, so callimgunder knows which way
     * to toggle.
     */
    boolean isunderline = false;
    String currenttext="Your text here";
    /**
     * x and y are the outer shadow offsets derived from seekBarshadowcolor, and the radius stays
     * 6. Color picks reuse all three, so the shadow keeps its offset when its color changes.
     */
    int x = 0, y = 0, shadowRadius = 6;
    /**
     * Stroke width passed to setStroke, taken as borderSeekbar progress divided by 10. It starts
     * at 1.5 until the slider moves.
     */
    float borderProgress = 1.5f;
    /**
     * Last color picked from the list, always fully opaque, because setAlpha only combines its RGB
     * with a new alpha and never writes it back. The shadow and border sliders redraw with this
     * value, so a fade from seekBarColorPicker is not kept when they move.
     */
    private int color = Color.BLACK;
    /**
     * Only index 0 is written or read here, as a copy of the picked color.
     */
    private int[] mColors = new int[]{Color.BLACK, Color.WHITE};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_sticker_editor);
        // Binding must come before inti, because inti and the listeners it installs dereference
        // the @BindView fields.
        ButterKnife.bind(this);

        bannerads();
        inti();
    }

    /**
     * Puts the view returned by the loadadsfullBanner singleton into the banner_container layout.
     * It runs once per onCreate.
     */
    private void bannerads()
    {
        LinearLayout adView = findViewById(R.id.banner_container);
        View adsfullBanner= loadadsfullBanner.getInstance().addbanner(this);

        adView.addView(adsfullBanner);
    }


    @OnClick(R.id.imgalignleft)
    void  callimgalignleft()
     {
         tvText.setGravity(Gravity.LEFT);
     }

    @OnClick(R.id.imgaligncenter)
    void  callimgaligncenter()
     {
         tvText.setGravity(Gravity.CENTER);
     }

    @OnClick(R.id.imgalignright)
    void  callimgalignright()
     {
         tvText.setGravity(Gravity.RIGHT);

     }

    /**
     * Bold, normal and italic each swap in the default family's typeface, so they replace any
     * asset font chosen from the font list, and they do not combine. For example, italic after
     * bold gives plain italic.
     */
    @OnClick(R.id.imgbold)
    void callimgbold()
        {
            Typeface tp = Typeface.defaultFromStyle(Typeface.BOLD);
            tvText.setTypeface(tp);
        }

    @OnClick(R.id.imgcap)
    void callimgcap()
          {
              Typeface tp = Typeface.defaultFromStyle(Typeface.NORMAL);
              tvText.setTypeface(tp);
          }

    /**
     * Toggles the underline flag; the other paint flags stay.
     */
    @OnClick(R.id.imgunder)
    void callimgunder()
        {
            String st = tvText.getText().toString();
            if (!isunderline) {
                isunderline = true;
                tvText.setPaintFlags(tvText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tvText.setText(st);
            } else {
                isunderline = false;
                tvText.setPaintFlags(tvText.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
            }
        }

    @OnClick(R.id.imgitly)
    void callimgitly()
          {
              Typeface tp = Typeface.defaultFromStyle(Typeface.ITALIC);
              tvText.setTypeface(tp);
         }


    @OnClick(R.id.Imgback)
    void callonback()
          {
              onBackPressed();
          }


    /**
     * Fills the preview and editor, installs every listener and builds the two lists. Text comes
     * from the "text" extra and falls back to the placeholder when the extra is absent.
     */
    void inti() {
        try {
            currenttext = getIntent().getStringExtra("text");
            if (currenttext == null) {
                currenttext = "Your text here";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        tvText.setText(currenttext);

        String[] fontname = Showpopup.getInstance().getfont(this);

        // Index 13 is the starting font, so the array from getfont must hold at least 14 names, or
        // this throws.
        Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontname[13]);
        tvText.setTypeface(mFont);
        imgdown.setOnClickListener(this);
        llTextColor.setOnClickListener(this);
        llTextstyle.setOnClickListener(this);
        llTextshadow.setOnClickListener(this);
        llTextbackground.setOnClickListener(this);
        imgdone.setOnClickListener(this);
        llAddText.setOnClickListener(this);
        llborder.setOnClickListener(this);
        tvText.setDrawingCacheEnabled(true);

        // Tints the progress track and thumb of four sliders black. seekbartextpadding and
        // seekBarColorPicker keep their default look.
        seekbartextsize.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        seekbartextsize.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        seekbartextspace.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        borderSeekbar.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getProgressDrawable().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        seekBarshadowcolor.getThumb().setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);

        // Tapping the preview behaves like tapping the add-text tab, which opens or closes the
        // editing card through onClick.
        tvText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llAddText.performClick();
            }
        });




        seekbartextpadding.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is used directly as pixels on all four sides. For example, 12 gives
                // 12px on each edge.
                tvText.setPadding(progress, progress, progress, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextspace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setLetterSpacing takes ems, so each integer step adds a whole em. For example,
                // progress 2 spreads letters by twice the text size, and 0 removes extra spacing.
                tvText.setLetterSpacing(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbartextsize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The integer progress becomes the size in scaled pixels. At progress 0 the text
                // gets size 0.
                tvText.setTextSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Maps one slider onto a shadow offset that moves through quadrants. Below 10: x = y =
        // progress - 10, so 3 gives (-7, -7). At 10, 20 or 30 the offset is (0, 0). From 11 to 19:
        // x = 10 - p and y = p - 10, so 15 gives (-5, 5). From 21 to 29: x = p - 20 and y = 20 -
        // p, so 25 gives (5, -5). Above 30: x = y = p - 30, so 35 gives (5, 5). Each case then
        // redraws with the opaque color field.
        seekBarshadowcolor.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (progress < 10) {
                    x = progress - 10;
                    y = x;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius,x,y,color);

                }
                else if (progress == 10 || progress == 20 || progress == 30){
                    x=0;
                    y=0;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius,x,y,color);

                }
                else if (progress < 20 &&  progress > 10){
                    x=10-progress;
                    y=progress - 10;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius,x,y,color);
                }
                else if (progress < 30 &&  progress > 20){
                    x=progress - 20;
                    y=20-progress;
                    tvText.setText(edttext.getText().toString());
                    tvText.clearOuterShadows();
                    tvText.addOuterShadow(shadowRadius,x,y,color);
                }
                else {
                        x = progress - 30;
                        y = x;
                        tvText.setText(edttext.getText().toString());
                        tvText.clearOuterShadows();
                        tvText.addOuterShadow(shadowRadius,x,y,color);
                    }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        borderSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Gives tenths of a unit. For example, progress 15 becomes a stroke of 1.5 and
                // progress 0 becomes 0.
                borderProgress = (float) progress / 10;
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


        // Treats progress as a fade percentage: alpha = 255 - (int)(i / 100 * 255). For example,
        // 40 gives 255 - 102 = 153. The ends are pinned so that 0 is opaque (255) and 100 is fully
        // transparent (0).
        seekBarColorPicker.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (i == 100) {
                    setAlpha(0);
                } else if (i == 0) {
                    setAlpha(255);
                } else {
                    setAlpha(255 - (int) (((float) i / 100) * 255));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        // A one-column grid, so the font names stack vertically. The adapter gets the same array
        // that index 13 came from, so positions reported back match fontname indexes.
        RvFontlist.setLayoutManager(new GridLayoutManager(this, 1));
        RvFontlist.setHasFixedSize(true);
        HorizontalRecyclerAdapter fontlist = new HorizontalRecyclerAdapter(this, Showpopup.getInstance().getfont(this), "Tap to change font");
        RvFontlist.setAdapter(fontlist);

        Rvcolorlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        Rvcolorlist.setHasFixedSize(true);
        HorizontalcolorRecyclerAdapter colorlist = new HorizontalcolorRecyclerAdapter(this, loadpopup.COLORS);
        Rvcolorlist.setAdapter(colorlist);

        // The text is set before the watcher is attached, so this first fill does not trigger
        // onTextChanged.
        edttext.setText(currenttext);
        edttext.addTextChangedListener(this);

    }


    /**
     * Receives a position in the getfont array and loads that asset font into the preview. It
     * re-fetches the array on each call, so a position must stay within that array's length.
     */
    @Override
    public void onMethodCallback(int position) {

        String[] fontname = Showpopup.getInstance().getfont(this);

        Typeface mFont = Typeface.createFromAsset(getAssets(), "fonts/" + fontname[position]);
        tvText.setTypeface(mFont);
    }

    /**
     * First hides all four sliders, so each tab shows only its own. For the four color tabs, an
     * open color panel is hidden at once without animation, so the matching case below always
     * slides it back up. The tab switch therefore re-opens it with the new sliders rather than
     * closing it. Other ids slide the panel down instead. The font list and text card are also
     * slid down. slideDown leaves a view VISIBLE until its animation ends, so the llAddText and
     * llTextstyle cases still see an open panel and treat a second tap as close.
     */
    @Override
    public void onClick(View view) {
        setseekbarview();
        if (view.getId() == R.id.llTextColor || view.getId() == R.id.llTextbackground || view.getId() == R.id.llTextshadow || view.getId() == R.id.llborder) {
            if (Llcolor.getVisibility() == View.VISIBLE)
                Llcolor.setVisibility(View.GONE);
        } else {
            if (Llcolor.getVisibility() == View.VISIBLE)
                slideDown(Llcolor);
        }

        if (RvFontlist.getVisibility() == View.VISIBLE)
            slideDown(RvFontlist);
        if (Cardtext.getVisibility() == View.VISIBLE)
            slideDown(Cardtext);


        switch (view.getId()) {
            case R.id.imgdown:
                onBackPressed();
                break;

            case R.id.imgdone:
                settextsticker();
                break;

            case R.id.llTextColor:
                seekBarColorPicker.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE)
                    slideUp(Llcolor);
                else
                    slideDown(Llcolor);

                colorTarget = "T_color";
                break;
            case R.id.llTextbackground:

                seekbartextpadding.setVisibility(View.VISIBLE);
                seekBarColorPicker.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE)
                    slideUp(Llcolor);
                else
                    slideDown(Llcolor);

                colorTarget = "T_bgcolor";
                break;
            case R.id.llTextshadow:
                seekBarshadowcolor.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE)
                    slideUp(Llcolor);
                else
                    slideDown(Llcolor);

                colorTarget = "T_shadowcolor";

                break;

            case R.id.llborder:
                borderSeekbar.setVisibility(View.VISIBLE);

                if (Llcolor.getVisibility() != View.VISIBLE)
                    slideUp(Llcolor);
                else
                    slideDown(Llcolor);

                colorTarget = "T_bcolor";

                break;

            case R.id.llAddText:
                tvText.setVisibility(View.VISIBLE);
                // Copying the preview text into the editor fires onTextChanged, which writes the
                // same text back to the preview.
                edttext.setText(tvText.getText().toString());
                edttext.setFocusable(true);
                if (Cardtext.getVisibility() != View.VISIBLE) {
                    slideUp(Cardtext);
                } else {
                    slideDown(Cardtext);
                }
                break;
            case R.id.llTextstyle:
                if (RvFontlist.getVisibility() != View.VISIBLE) {
                    slideUp(RvFontlist);
                } else {
                    slideDown(RvFontlist);
                }
                break;
        }
    }

    /**
     * Chains two panels: it slides view down, and once that animation ends it hides view and
     * slides showview up. This way the two never animate at the same time.
     */
    public void slideUpdown(final View view, final View showview) {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
                Animation animation1 = AnimationUtils.loadAnimation(ActivityTextStickerEditor.this, R.anim.bottom_up);
                showview.startAnimation(animation1);
                showview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * The view is made VISIBLE before the animation starts so the slide-in can be seen. The down
     * button appears only when the slide finishes.
     */
    public void slideUp(View view) {
        view.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The down button hides at once, but the view itself becomes GONE only in onAnimationEnd, so
     * visibility checks made during the slide still see it as open.
     */
    public void slideDown(final View view) {
        imgdown.setVisibility(View.GONE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Each press closes at most one panel, checking the color panel, then the text card, then the
     * font list. Only when none is visible does the activity finish. The keyboard is dismissed and
     * the down button hidden on every press.
     */
    @Override
    public void onBackPressed() {
        imgdown.setVisibility(View.GONE);
        dismissKeyboard();
        if (Llcolor.getVisibility() == View.VISIBLE)
            slideDown(Llcolor);
        else if (Cardtext.getVisibility() == View.VISIBLE) {
            slideDown(Cardtext);
        } else if (RvFontlist.getVisibility() == View.VISIBLE) {
            slideDown(RvFontlist);
        } else {
            overridePendingTransition(R.anim.slide_out_right, R.anim.slide_out_right);
            finish();
        }
    }



    /**
     * Keeps the RGB of the picked color and swaps in the given alpha, then applies the result
     * through updateResultData. For example, alpha 153 on opaque white gives Color.argb(153, 255,
     * 255, 255).
     */
    private void setAlpha(int alpha) {
        updateResultData(Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color)));
    }


    /**
     * colorTarget decides which property receives the color. While colorTarget is still "", no tab
     * has been chosen and colors are ignored. The parameter shadows the color field, so the field
     * keeps the unfaded pick.
     */
    private void updateResultData(int color) {

        if (colorTarget.equals("T_color")) {
            tvText.invalidate();
            // A shader on the paint would draw over the plain text color, so it is cleared before
            // the new color is set.
            tvText.getPaint().setShader(null);
            tvText.setTextColor(color);
        } else if (colorTarget.equals("T_bgcolor")) {
            tvText.setBackgroundColor(color);
        } else if (colorTarget.equals("T_shadowcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.clearOuterShadows();
            tvText.addOuterShadow(shadowRadius,x,y,color);

        } else if (colorTarget.equals("T_bcolor")) {
            tvText.setText(edttext.getText().toString());
            tvText.setStroke(borderProgress, color);
        }
    }

    /**
     * Stores the picked list color, then resets the fade slider to 0 so each new pick starts
     * opaque. If the slider was elsewhere, that reset notifies the listener, which already applies
     * the opaque color once before the direct call below.
     */
    @Override
    public void oncolorCallback(int position) {
        this.color =  loadpopup.COLORS[position];
        mColors[0] = loadpopup.COLORS[position];
        seekBarColorPicker.setProgress(0);
        updateResultData(mColors[0]);
    }



    /**
     * Hides a view at once, with none of the slide animation that slideDown uses.
     */
    void hideview(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Every edit in edttext, including programmatic setText calls, is copied into the preview.
     * This is the only way typed text reaches tvText.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        tvText.setText(String.valueOf(s));

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Resets the slider area so that onClick can reveal just the sliders belonging to the tapped
     * tab.
     */
    public void setseekbarview()
    {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }



   /**
    * Copies the preview's drawing cache into a new bitmap and leaves it in the Showpopup
    * singleton. The result intent carries no data, so the caller must read bitmaptext after
    * RESULT_OK. If the capture throws or runs out of memory, the error is only printed and the
    * activity stays open.
    */
   void settextsticker() {
        try {
            tvText.setDrawingCacheEnabled(true);
            Showpopup.getInstance().bitmaptext = Bitmap.createBitmap(tvText.getDrawingCache());

            Intent output = new Intent();
            setResult(RESULT_OK, output);
            finish();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the soft keyboard using the editor's window token. Any exception from the lookup or
     * the call is only printed.
     */
    public void dismissKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(edttext.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
