/*
 * Home screen that keeps the stamp settings in public static fields which the other screens read
 * and write: device name, logo index, text colour, font index and name text. Each picker is
 * started with a request code from 1001 to 1005, and on RESULT_OK onActivityResult re-reads the
 * matching static field and refreshes just that preview view. The device, logo, name and advanced
 * screens are opened from inside fullScreenads.showad's callback, while the colour and font
 * pickers open at once. Camera and gallery buttons get an image URI from RxImagePicker and pass
 * its string form to the stamp editor as the "imageUri" extra.
 */
package com.jalralin.shot.on.onepluse.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mlsdev.rximagepicker.RxImagePicker;
import com.mlsdev.rximagepicker.Sources;
import com.jalralin.shot.on.onepluse.R;
import com.jalralin.shot.on.onepluse.admodel.fullScreenads;
import com.jalralin.shot.on.onepluse.admodel.loadadsfullBanner;
import com.jalralin.shot.on.onepluse.view.Showpopup;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public class ActivityHome extends AppCompatActivity {
    /**
     * Default device name; it is read by the font and colour previews and by request 1004.
     */
    public static String devicename = "OnePlus 8";
    /**
     * Index into logo; valid values are 0 to 23, and the default 8 selects the one_plus drawable.
     */
    public static int type = 8;
    /**
     * Stamp text colour, written as a colour value by ActivityFontColor.
     */
    public static int COLOR = Color.WHITE;
    /**
     * Twenty-four logo drawables; their order is what type refers to, so inserting an entry shifts
     * every stored index after it.
     */
    public static int[] logo = new int[]{
            R.drawable.asus_logo,
            R.drawable.htc_logo,
            R.drawable.oppo_logo,
            R.drawable.lg_logo,
            R.drawable.mi_logo,
            R.drawable.micromax_logo,
            R.drawable.moto_logo,
            R.drawable.nokia_logo,
            R.drawable.one_plus,
            R.drawable.samsung_logo,
            R.drawable.vivo_logo,
            R.drawable.xperia_logo,
            R.drawable.yu_logo,
            R.drawable.h_logo,
            R.drawable.acer,
            R.drawable.asus1,
            R.drawable.blackberry,
            R.drawable.camera2,
            R.drawable.gionee,
            R.drawable.huwai1,
            R.drawable.infinix,
            R.drawable.lyf,
            R.drawable.redmi8pro,
            R.drawable.sansui,
    };
    public static int position = 4;
    public static String textname = "Your name";
    /**
     * Index into Showpopup.getfont's list; the default 0 is its first font.
     */
    public static int positionFont = 0;
    TextView tvFontColor, tvFontStyle, tvShotBy, tvDevicesName;
    ImageView ivLogo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Preview views are only bound here; each one changes only after its picker returns
        // RESULT_OK.
        tvFontColor = findViewById(R.id.tvFontColor);
        tvFontStyle = findViewById(R.id.tvFontStyle);
        tvShotBy = findViewById(R.id.tvShotBy);
        tvDevicesName = findViewById(R.id.tvDevicesName);
        ivLogo = findViewById(R.id.ivLogo);

    }


    void setbanner() {
        LinearLayout llBanner = findViewById(R.id.llBanner);
        View view = loadadsfullBanner.getInstance().addbanner(this);
        llBanner.addView(view);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with back returns no OK result, so every preview stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1001) {
                // Alpha is set to fully opaque once a choice has been returned.
                tvFontColor.setAlpha(1);
                tvFontColor.setTextColor(COLOR);
            }
            if (requestCode == 1002) {
                tvFontStyle.setAlpha(1);
                String[] fontlist = Showpopup.getInstance().getfont(this);
                // The same "fonts/" prefix as in ActivityFont, so a returned index loads the same
                // asset file.
                String path = "fonts/" + fontlist[positionFont];
                Typeface tf = Typeface.createFromAsset(getAssets(), path);
                tvFontStyle.setTypeface(tf);
            }
            if (requestCode == 1003) {
                tvShotBy.setText(textname);
            }
            if (requestCode == 1004) {
                tvDevicesName.setText(devicename);
            }
            if (requestCode == 1005) {
                // Trusts type to be within the bounds of logo.
                ivLogo.setImageResource(logo[type]);
            }
        }

    }

    public void closecontentbanner(View view) {
        RelativeLayout Rlbanner = findViewById(R.id.Rlbanner);
        // INVISIBLE hides the banner but keeps its space in the layout.
        Rlbanner.setVisibility(View.INVISIBLE);
    }

    public void callcamera(View view) {
        // The editor is started only when the picker emits a URI.
        RxImagePicker.with(this).requestImage(Sources.CAMERA)
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        Intent intent = new Intent(ActivityHome.this, ActivityStampEditorEditor.class);
                        intent.putExtra("imageUri", uri.toString());
                        startActivity(intent);
                    }
                });

    }

    public void callgallery(View view) {
        RxImagePicker.with(this).requestImage(Sources.GALLERY)
                .subscribe(new Consumer<Uri>() {
                    @Override
                    public void accept(@NonNull Uri uri) throws Exception {
                        Intent intent = new Intent(ActivityHome.this, ActivityStampEditorEditor.class);
                        intent.putExtra("imageUri", uri.toString());
                        startActivity(intent);
                    }
                });

    }

    public void callListofdevice(View view) {

        // The device list opens only from callbackCallfinal, so when it appears depends on the ad
        // helper calling back.
        fullScreenads.getInstance().showad(this, new fullScreenads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityHome.this, ActivityDevicesList.class);
                startActivityForResult(intent, 1004);
            }
        });

    }

    public void callListoflogo(View view) {
        fullScreenads.getInstance().showad(this, new fullScreenads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityHome.this, ActivityDevicesLogo.class);
                startActivityForResult(intent, 1005);
            }
        });
    }

    public void callactivityname(View view) {
        fullScreenads.getInstance().showad(this, new fullScreenads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                Intent intent = new Intent(ActivityHome.this, ActivityShotonName.class);
                startActivityForResult(intent, 1003);
            }
        });
    }

    public void callfontcolor(View view) {
        // The colour and font pickers open directly, with no full-screen ad first.
        Intent intent = new Intent(ActivityHome.this, ActivityFontColor.class);
        startActivityForResult(intent, 1001);
    }

    public void callfontstyle(View view) {
        Intent intent = new Intent(ActivityHome.this, ActivityFont.class);
        startActivityForResult(intent, 1002);
    }

    public void calladvance(View view) {
        fullScreenads.getInstance().showad(this, new fullScreenads.MyCallbackfinal() {
            @Override
            public void callbackCallfinal() {
                // Started without a request code, so returning from it updates no preview.
                Intent intent = new Intent(ActivityHome.this, ActivityStampPosition.class);
                startActivity(intent);
            }
        });

    }

    public void CallShare(View view) {
        // Opens ActivitySetting without expecting a result.
        Intent intent = new Intent(ActivityHome.this, ActivitySetting.class);
        startActivity(intent);
    }
}
