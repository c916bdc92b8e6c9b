/*
 * Runs the logo editor screen: a sized drawing area with a StickerView over a background
 * ImageView, plus tab panels whose click handlers are separate listener objects built with this
 * activity. onCreate binds views into public fields, many of them static, so those listeners can
 * reach the views. When MainActivity.pendingAdSkip is set, onCreate also applies the template
 * chosen in MainTemplates, and it ends by starting the avatar list load. Gallery picks come back
 * through onActivityResult, and setAsBackground decides whether a pick goes to the background or
 * becomes a new sticker. Two helpers write a finished bitmap to a file or to the shared Pictures
 * collection, and back press asks for confirmation before clearing the canvas and leaving.
 */
package com.FenroLix.EsportsLogoMakerGirls.Canvas;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import f2.AdBannerLoader;

import app.drawing.handlers.AvatarsTabListener;
import app.drawing.handlers.ButtonTinter;
import app.drawing.handlers.LinearGradientListener;
import app.drawing.handlers.LogoSettingsTabListener;
import app.drawing.handlers.LogosTabListener;
import app.drawing.handlers.NewLogosTabListener;
import app.drawing.handlers.PickBackgroundImageListener;
import app.drawing.handlers.PickLogoImageListener;
import app.drawing.handlers.RadialGradientListener;
import app.drawing.handlers.SaveDialogListener;
import app.drawing.handlers.StickerTouchListener;
import app.drawing.handlers.TemplatesTabListener;
import app.drawing.handlers.TextTabListener;
import app.templates.TemplateAdapter;
import app.templates.TemplateListLoader;

import com.FenroLix.EsportsLogoMakerGirls.AppOpenManager;
import com.FenroLix.EsportsLogoMakerGirls.MainActivity;
import com.FenroLix.EsportsLogoMakerGirls.TemplatesWorking.MainTemplates;
import com.FenroLix.EsportsLogoMakerGirls2022.R;
import com.xiaopo.flying.logoSticker.DrawableSticker;
import com.xiaopo.flying.logoSticker.StickerView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import models.ColorItem;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Static view fields belong to the class, not to an instance, so each onCreate overwrites them and
 * a newer instance replaces the references bound by an older one.
 */
public class DrawingActivity extends AppCompatActivity {

    /**
     * mainBackImage is the background layer under the stickers; gallery picks, templates and the
     * back-press reset all act on it.
     */
    public static ImageView mainBackImage, gradientImage;
    public LinearLayout shadowLayout , strokeSettingsLayout , textGradientLayout , backGradientLayout , backBorderSettingsLayout , backEffectsLayout;
    /**
     * Static so code holding no instance reference can still reach these panels through the class;
     * they are valid only after onCreate has run.
     */
    public static LinearLayout addLogos, logoSettingsLayout, addText, addBackgrounds, addAvatars, addNewLogos, avatarsHandlerLayout, logosHandlerLayout, logosSettingsLayout, textManagingLayout, backgroundManagingLayout;
    public static RelativeLayout saveLayout;
    public Button fontsButton,threeDButton, gamingButton, artButton, techButton, photographyButton, beautyButton, coffeeButton, entertainmentButton, foodButton, healthButton, agriButton, animalButton, carsButton, shapesButton, logoColorsButton, logoOpacityButton, fontColorButton,fontBackgroundsButton,fontShadowButton,fontOpacityButton,letterSpacingButton,fontGradientButton;
    /**
     * buildColorList appends to this list on every call and nothing here clears it, so each extra
     * call adds another full set of ids.
     */
    public ArrayList<Integer> colorResourceIds = new ArrayList<>();
    public RecyclerView threeDRv, logoColorsRv, textItemsRv,shadowColorsRv,strokeColorRv,primaryColorRv,secondaryColorRv,backTemplatesRv,backEffectsRv,backGradientColorRv1,backGradientColorRv2,backBorderColorRv;
    public Button templatesButton,backColorButton,backEffectsButton,backGradientButton,backBorderButton,backRoundButton,backOpacityButton,pickBackgroundButton,blankBackButton;
    public DiscreteSeekBar logoOpacitySeekBar,shadowRadiusSeekBar,shadowOffsetSeekBar,textOpacitySeekBar,strokeRadiusSeekBar,letterSpacingSeekBar,backRoundSeekBar,backOpacitySeekBar,backBorderRadiusSeekBar,backGradientRadiusSeekBar,backEffectsOpacitySeekBar;
    /**
     * Boxed Booleans that stay null until onCreate sets them at its very end.
     */
    public static Boolean ready, busy;
    public ImageView logosIcon, settingsIcon, textIcon, backgroundIcon, saveIcon, avatarsIcon, newLogosIcon;
    public TextView logosLabel, settingsLabel, textLabel, backgroundLabel, saveLabel, avatarsLabel, newLogosLabel;
    public Button linearButton,radialButton;
    public ScrollView shadowScrollView;
    public static RelativeLayout avatarsReloadingLayout;

    /**
     * Holds the bitmap from the latest successful gallery pick; onActivityResult clears it before
     * each decode.
     */
    public Bitmap pickedBitmap;
    /**
     * Reset to false only after a pick is successfully applied as the background, so after a
     * failed background pick the next successful pick also goes to the background.
     */
    public boolean setAsBackground;

    public static StickerView stickerView;
    public static Boolean defaultFlag = Boolean.FALSE;
    public static b6.g stickerListener;
    public static String currentPath = "";
    public static String currentName = "";

    /**
     * Handles only requestCode 1 with RESULT_OK and non-null data. Anything else, including a
     * cancelled pick, another request code or an image that can't be read, shows "Operation
     * Failed". The picked image goes to the background when setAsBackground is true, and is
     * added as a sticker otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1
                && resultCode == RESULT_OK
                && null != data) {

            // The Uri returned by the picker is both queried and opened below.
            Uri selectedImage = data.getData();
            String[] filePathColumn
                    = {MediaStore.Images.Media.DATA};

            Cursor cursor
                    = getContentResolver()
                    .query(selectedImage,
                            filePathColumn, null, null,
                            null);
            if (cursor != null) {
                cursor.moveToFirst();
                cursor.close();
            }

            // Cleared before decoding so an earlier pick is never reused. If anything in the try
            // block throws, pickedBitmap stays null and the pick fails like a cancelled one.
            pickedBitmap = null;

            try {
                ParcelFileDescriptor parcelFileDescriptor =
                        getContentResolver().openFileDescriptor(selectedImage, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
                FileOutputStream outputStream = new FileOutputStream(fileDescriptor);
                // decodeFileDescriptor returns null for data it cannot decode, and the compress
                // call on the next line then throws NullPointerException, which the catch absorbs.
                Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                parcelFileDescriptor.close();
                pickedBitmap = bitmap;
            } catch (Exception e) {
                e.printStackTrace();
            }



            if (pickedBitmap == null) {
                Toast.makeText(this, "Operation Failed", Toast.LENGTH_SHORT).show();
            } else if (setAsBackground){
                // Clears any color fill on the view's background layer, so only the loaded image
                // shows.
                mainBackImage.setBackgroundColor(Color.TRANSPARENT);
                // The bitmap is already in memory, so Glide is told not to cache it on disk.
                Glide.with(DrawingActivity.this).load(this.pickedBitmap)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(mainBackImage);
                // Set back to false here so the next pick goes to the sticker branch unless the
                // flag is set again.
                setAsBackground = false;
            } else {
                // Passing getResources() sets the drawable's density from the current display;
                // invalidate forces the canvas to redraw with the new sticker.
                stickerView.addSticker(new DrawableSticker(new BitmapDrawable(getResources(), pickedBitmap)));
                stickerView.invalidate();
            }
        }
        else {

            Toast.makeText(this, "Operation Failed", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_activity);

        // Created only for their constructors' side effects, because neither instance is kept.
        new AdBannerLoader(this, findViewById(R.id.fbAdLayout), findViewById(R.id.adView));
        new AppOpenManager(this);


        stickerView = findViewById(R.id.sticker_view);
        mainBackImage = findViewById(R.id.iv_main_Back);
        gradientImage = findViewById(R.id.gradientImage);


        // Sticker events are not handled here
        stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {});

        // When pendingAdSkip is set, the template chosen in MainTemplates is applied on entry.
        // TemplateAdapter.arrayList must hold an entry at MainTemplates.selectedPosition. From the
        // templates tab it becomes the background image; otherwise it is loaded as a bitmap and
        // added as a sticker.
        if (MainActivity.pendingAdSkip){
            if (MainTemplates.isTemplatesTab){
                // From the templates tab, the URL is loaded straight into the background view and
                // no interstitial is shown on this path.
                Glide.with(this).load(TemplateAdapter.arrayList.get(MainTemplates.selectedPosition).url).into(mainBackImage);
            } else {

                // asBitmap makes Glide deliver a Bitmap to the target, which is wrapped as a
                // sticker. This happens asynchronously, after onCreate has returned.
                Glide.with(this)
                        .asBitmap()
                        .load(TemplateAdapter.arrayList.get(MainTemplates.selectedPosition).url)
                        .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        stickerView.addSticker(new DrawableSticker(new BitmapDrawable(resource)));
                        stickerView.invalidate();
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
                // On this pendingAdSkip branch only the sticker path shows the interstitial, and
                // only when MainActivity already holds a loaded ad.
                if (MainActivity.interstitialAd == null){
                    Log.v("ad", "not loaded");
                } else {
                    MainActivity.interstitialAd.show(DrawingActivity.this);
                }

            }
        } else {
            // Without a pending template, the interstitial is shown on entry whenever one is
            // loaded.
            if (MainActivity.interstitialAd == null){
                Log.v("ad", "not loaded");
            } else {
                MainActivity.interstitialAd.show(DrawingActivity.this);
            }
        }



        final RelativeLayout layout = findViewById(R.id.mainDrawingLayout);
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        // The drawing area is screen width by screen width plus 50 pixels; on a 1080-pixel-wide
        // screen that is 1080 by 1130. Fresh LayoutParams replace the ones inflated from XML, so
        // any rules set on this view in the layout are dropped.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, width + 50));
        // These gravity calls place this layout's children inside it; they do not position the
        // layout itself.
        layout.setHorizontalGravity(RelativeLayout.CENTER_HORIZONTAL);
        layout.setVerticalGravity(RelativeLayout.CENTER_VERTICAL);
        layout.setGravity(RelativeLayout.CENTER_IN_PARENT);


        //Shadow layout Scroller
        shadowScrollView = findViewById(R.id.scrollBarOfShadowLayout);

        //Logos Stuff
        avatarsHandlerLayout = findViewById(R.id.avatarsHandlerLayout);
        avatarsReloadingLayout = findViewById(R.id.avatarsReloadingLayout);
        addNewLogos = findViewById(R.id.addNewLogos);
        addAvatars = findViewById(R.id.addAvatars);
        addLogos = findViewById(R.id.addLogos);
        logosHandlerLayout = findViewById(R.id.logosHandlerLayout);
        logoSettingsLayout = findViewById(R.id.logoSettingsMainLAy);
        logosSettingsLayout = findViewById(R.id.logosSettingsLayout);
        addText = findViewById(R.id.addText);
        textManagingLayout = findViewById(R.id.textManagingLayout);
        shadowLayout = findViewById(R.id.shadowLinLay);
        strokeSettingsLayout = findViewById(R.id.strokeSettingsLinLay);
        textGradientLayout = findViewById(R.id.textGradientLinLay);
        addBackgrounds = findViewById(R.id.addBackgrounds);
        backgroundManagingLayout = findViewById(R.id.backgroundManagingLayout);
        backGradientLayout = findViewById(R.id.backgradientLinLay);
        backBorderSettingsLayout = findViewById(R.id.backBorderSettingsLinLay);
        backEffectsLayout = findViewById(R.id.backEffectsLinLay);
        saveLayout = findViewById(R.id.saveLay);
        // Touches on the save layout go to StickerTouchListener, which gets this activity.
        saveLayout.setOnTouchListener(new StickerTouchListener(this));

        LinearLayout saveDrawings = findViewById(R.id.saveDrawings);
        // The save entry opens the save flow through SaveDialogListener.
        saveDrawings.setOnClickListener(new SaveDialogListener(this));


        // Each tab's listener receives this activity so it can reach the public view fields bound
        // here. Every field those listeners use must be assigned before the user can tap a tab.
        addAvatars.setOnClickListener(new AvatarsTabListener(this));

        addNewLogos.setOnClickListener(new NewLogosTabListener(this));

        addLogos.setOnClickListener(new LogosTabListener(this));

        logoSettingsLayout.setOnClickListener(new LogoSettingsTabListener(this));

        addText.setOnClickListener(new TextTabListener(this));

        // The backgrounds tab is wired to TemplatesTabListener.
        addBackgrounds.setOnClickListener(new TemplatesTabListener(this));


        threeDRv = findViewById(R.id.rvThreeD);
        logoColorsRv = findViewById(R.id.rv_logoColors);
        textItemsRv=findViewById(R.id.textItemsHolderRv);
        shadowColorsRv=findViewById(R.id.shadowColorsSb);
        strokeColorRv=findViewById(R.id.strokeColorRv);
        primaryColorRv=findViewById(R.id.rvColor1);
        secondaryColorRv=findViewById(R.id.rvColor2);
        backTemplatesRv=findViewById(R.id.backTempsOrColorRv);
        backEffectsRv=findViewById(R.id.backEffectsRV);
        backGradientColorRv1=findViewById(R.id.backGradientColor1);
        backGradientColorRv2=findViewById(R.id.backGradientColor2);
        backBorderColorRv=findViewById(R.id.backBorderColorRv);


        threeDButton = findViewById(R.id.btnThreeDLogos);
        gamingButton = findViewById(R.id.btnGaming);
        artButton = findViewById(R.id.btnArt);
        techButton = findViewById(R.id.btnTech);
        photographyButton = findViewById(R.id.btnPhotoGraphy);
        beautyButton = findViewById(R.id.btnBeauty);
        coffeeButton = findViewById(R.id.btnCoffe);
        entertainmentButton = findViewById(R.id.btnentrtnmnt);
        foodButton = findViewById(R.id.btnFood);
        healthButton = findViewById(R.id.btnHealth);
        agriButton = findViewById(R.id.btnAgri);
        animalButton = findViewById(R.id.btnAnimal);
        carsButton = findViewById(R.id.btnCars);
        shapesButton = findViewById(R.id.btnShapes);
        logoColorsButton = findViewById(R.id.logoColors);
        logoOpacityButton = findViewById(R.id.logoOpacity);
        ImageView pickImageAsLogo = findViewById(R.id.pickImageAsLogo);
        pickImageAsLogo.setOnClickListener(new PickLogoImageListener(this));

        // Sets the starting icon drawables of the logo settings buttons.
        logoColorsButton.setBackgroundResource(R.drawable.lg_color_black);
        logoOpacityButton.setBackgroundResource(R.drawable.lg_opacity_black);

        fontsButton=findViewById(R.id.fontsBtn);
        fontColorButton=findViewById(R.id.fontColorBtn);
        fontBackgroundsButton=findViewById(R.id.fontBackgroundsBtn);
        fontShadowButton=findViewById(R.id.fontsShadowBtn);
        fontOpacityButton=findViewById(R.id.fontsOpacityBtn);
        letterSpacingButton=findViewById(R.id.letterSpacingBtn);


        // Starting icon drawables for the text tool buttons.
        fontsButton.setBackgroundResource(R.drawable.fonts_black);
        fontColorButton.setBackgroundResource(R.drawable.lg_color_black);
        fontBackgroundsButton.setBackgroundResource(R.drawable.stroke_black);
        fontShadowButton.setBackgroundResource(R.drawable.shadow_black);
        fontOpacityButton.setBackgroundResource(R.drawable.lg_opacity_black);
        letterSpacingButton.setBackgroundResource(R.drawable.letterspace_black);
        fontGradientButton=findViewById(R.id.fontGradient);
        fontGradientButton.setBackgroundResource(R.drawable.gradient_black);


        templatesButton=findViewById(R.id.templates_btn);
        backColorButton=findViewById(R.id.backColor_btn);
        backEffectsButton=findViewById(R.id.backEffects_btn);
        backGradientButton=findViewById(R.id.backGradient_btn);
        backBorderButton=findViewById(R.id.backBorder_btn);
        backRoundButton=findViewById(R.id.back_Round_btn);
        backOpacityButton=findViewById(R.id.backOpacity_btn);
        pickBackgroundButton=findViewById(R.id.pickImageAsBG);
        blankBackButton = findViewById(R.id.blankBack_btn);

        // Starting icon drawables for the background tool buttons.
        templatesButton.setBackgroundResource(R.drawable.templates_black);
        backColorButton.setBackgroundResource(R.drawable.color_black);
        backEffectsButton.setBackgroundResource(R.drawable.effects_black);
        backGradientButton.setBackgroundResource(R.drawable.bg_gradient_black);
        backBorderButton.setBackgroundResource(R.drawable.border_black);
        backRoundButton.setBackgroundResource(R.drawable.round_black);
        backOpacityButton.setBackgroundResource(R.drawable.opacity_black);
        blankBackButton.setBackgroundResource(R.drawable.blank_black);
        pickBackgroundButton.setBackgroundResource(R.drawable.bg_gallery_black);

        // The background picker button has its own listener.
        pickBackgroundButton.setOnClickListener(new PickBackgroundImageListener(this));


        linearButton=findViewById(R.id.linear);
        radialButton=findViewById(R.id.radiul);

        // Separate listeners handle the linear and radial gradient buttons.
        linearButton.setOnClickListener(new LinearGradientListener(this));
        radialButton.setOnClickListener(new RadialGradientListener(this));



        logoOpacitySeekBar=findViewById(R.id.sb_logoOpacity);
        shadowRadiusSeekBar=findViewById(R.id.shadowRadiusSb);
        shadowOffsetSeekBar=findViewById(R.id.shadowXYSb);
        textOpacitySeekBar=findViewById(R.id.textOpacitySb);
        strokeRadiusSeekBar=findViewById(R.id.strokeRadiusSb);
        letterSpacingSeekBar=findViewById(R.id.letterSpacingSB);
        backRoundSeekBar=findViewById(R.id.back_Round_SB);
        backOpacitySeekBar=findViewById(R.id.back_Opacity_SB);
        backBorderRadiusSeekBar=findViewById(R.id.backBorderRadiusSb);
        backGradientRadiusSeekBar=findViewById(R.id.backGradientRadiusSb);
        backEffectsOpacitySeekBar=findViewById(R.id.backEffectsOpacitySb);



        logosIcon = findViewById(R.id.logosImageView);
        settingsIcon = findViewById(R.id.settingsImageView);
        textIcon = findViewById(R.id.textImageView);
        backgroundIcon = findViewById(R.id.backgroundImageView);
        saveIcon = findViewById(R.id.saveImageView);
        avatarsIcon = findViewById(R.id.avatarsImageView);
        newLogosIcon = findViewById(R.id.newLogosImageView);
        logosLabel = findViewById(R.id.logosText);
        settingsLabel = findViewById(R.id.settingsText);
        textLabel = findViewById(R.id.textText);
        backgroundLabel = findViewById(R.id.backgroundText);
        saveLabel = findViewById(R.id.saveText);
        avatarsLabel = findViewById(R.id.avatarsText);
        newLogosLabel = findViewById(R.id.newLogosText);

        // Starting tab state: the logos and avatars labels get colorPrimary and blue icons, while
        // every other tab is black. This matches the avatar panel that loadAvatars makes visible
        // at the end of onCreate.
        ButtonTinter.tint(this, R.color.colorPrimary, logosLabel);
        ButtonTinter.tint(this, R.color.black, settingsLabel);
        ButtonTinter.tint(this, R.color.black, textLabel);
        ButtonTinter.tint(this, R.color.black, backgroundLabel);
        ButtonTinter.tint(this, R.color.black, saveLabel);
        ButtonTinter.tint(this, R.color.colorPrimary, avatarsLabel);
        ButtonTinter.tint(this, R.color.black, newLogosLabel);

        logosIcon.setBackgroundResource(R.drawable.logos_blue);
        settingsIcon.setBackgroundResource(R.drawable.settings_black);
        textIcon.setBackgroundResource(R.drawable.text_black);
        backgroundIcon.setBackgroundResource(R.drawable.background_black);
        saveIcon.setBackgroundResource(R.drawable.save_black);
        avatarsIcon.setBackgroundResource(R.drawable.avatars_blue);
        newLogosIcon.setBackgroundResource(R.drawable.logos_black);



        // Set only after every view above is bound.
        ready = Boolean.TRUE;
        busy = Boolean.FALSE;

        // Must stay after avatarsReloadingLayout and avatarsHandlerLayout are assigned, because
        // loadAvatars makes both visible straight away.
        loadAvatars();
    }


    /**
     * Shows the avatar panel and its reloading layout, then starts a fresh TemplateListLoader on
     * every call. Network error, progress and retry views are handed to the loader, which fills
     * avatarsRecyclerView from the list at url using the "name" key.
     */
    public final void loadAvatars() {

        avatarsReloadingLayout.setVisibility(View.VISIBLE);
        avatarsHandlerLayout.setVisibility(View.VISIBLE);

        // Views are looked up again on every call rather than kept in fields.
        RecyclerView avatarsRecyclerView = findViewById(R.id.avatarsRecyclerView);

        LinearLayout ntwLay = findViewById(R.id.main_networkProbLay);
        LinearLayout proLay = findViewById(R.id.main_progress_circular);
        ImageView netWrrImage = findViewById(R.id.main_networkIssueHolderImage);
        Button tryAgain = findViewById(R.id.main_btnLogosRefresh);

        TemplateListLoader avatarsLoader = new TemplateListLoader(DrawingActivity.this, avatarsRecyclerView, ntwLay, proLay, netWrrImage, tryAgain);


        // The reloading layout, url and jsonKey are all assigned after construction, so refresh
        // must stay the last call.
        avatarsLoader.reloadingLayout = avatarsReloadingLayout;
        avatarsLoader.url = "https://files.example/logomaker/Avatars/Avatars.txt";

        // The loader reads this key from each entry of the downloaded list.
        avatarsLoader.jsonKey = "name";
        avatarsLoader.refresh();

    }


    /**
     * Builds one ColorItem per entry of R.array.androidcolors. The string array gives only the
     * count, and the typed array gives each entry's resource id; getResourceId falls back to 0
     * when entry i is not a resource reference. The same ids are also appended to
     * colorResourceIds.
     */
    public ArrayList<ColorItem> buildColorList() {
        ArrayList<ColorItem> colors = new ArrayList<>();
        String[] Colors = getResources().getStringArray(R.array.androidcolors);
        for (int i = 0; i < Colors.length; i++) {
            int resourceId =  getResources().obtainTypedArray(R.array.androidcolors).getResourceId(i, 0);
            colorResourceIds.add(resourceId);
            ColorItem color = new ColorItem();
            color.resourceId = resourceId;
            colors.add(color);
        }
        return colors;
    }



    /**
     * Writes bitmap into dir as "IMG_" + format plus a .png or .jpg extension chosen by isPng,
     * creating dir first if it is missing. It returns the File, or null when opening, compressing
     * or closing fails. A failed mkdirs shows up later as FileNotFoundException and also gives
     * null.
     */
    public final File saveBitmapToFile(File dir, Bitmap bitmap, String format,boolean isPng) {
        // Create the directory if it doesn't exist
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = null;
        // Save the bitmap to the specified directory with the specified name
        if(isPng) {
            file = new File(dir.getPath() + File.separator + "IMG_" + format + ".png");
        }else{
            file = new File(dir.getPath() + File.separator + "IMG_" + format + ".jpg");

        }


        // Returns null when the file could not be written.
        try {
            FileOutputStream fOut = new FileOutputStream(file);

            // Define a threshold byte size
            int thresholdByteSize = 500000;

            // Get the byte size of the bitmap
            int byteSize = bitmap.getByteCount();

            // Define compression quality based on the byte size
            int scaleQuality = 100;
            // getByteCount is width times height times bytes per pixel. A 500x500 ARGB_8888 bitmap
            // is 1,000,000 bytes and gets quality 20; a 1080x1080 one is 4,665,600 bytes and gets
            // 50; at or under 500,000 bytes the quality stays 100. Past the first band, quality
            // rises with size, from 15 up to 75 above 5,000,000.
            if (byteSize > thresholdByteSize && byteSize <= 800000) {
                scaleQuality = 15;
            } else if (byteSize > 800000 && byteSize <= 1000000) {
                scaleQuality = 20;
            } else if (byteSize > 1000000 && byteSize <= 1500000) {
                scaleQuality = 25;
            }else if (byteSize > 1500000 && byteSize <= 2500000) {
                scaleQuality = 27;
            } else if (byteSize > 2500000 && byteSize <= 3500000) {
                scaleQuality = 30;
            } else if (byteSize > 3500000 && byteSize <= 4000000) {
                scaleQuality = 40;
            }else if (byteSize > 4000000 && byteSize <= 5000000) {
                scaleQuality = 50;
            } else if (byteSize > 5000000) {
                scaleQuality = 75;
            }

            // Compress the bitmap as JPEG with the calculated scaleQuality and write to the FileOutputStream
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG,scaleQuality, fOut);

            // The stream is flushed and closed before the result is checked, so a failed compress
            // still leaves a file on disk even though null is returned.
            fOut.flush();
            fOut.close();
            if (!written) {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }
    /**
     * Stores bitmap as a PNG under Pictures/albumName and returns its Uri. Failures surface as
     * IOException, and the finally block closes whichever stream was opened. On API 29 and later
     * the image goes through a MediaStore record whose display name is fileName and whose content
     * Uri is returned.
     */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap, String albumName, String fileName) throws IOException {
        OutputStream outputStream = null;
        Uri fileUri = null;
        File file = null;

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For API level 29 and above, use MediaStore
                ContentResolver resolver = context.getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                // RELATIVE_PATH places the record in the album folder without needing a filesystem
                // path.
                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + albumName);

                fileUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                if (fileUri == null) {
                    throw new IOException("Failed to create new MediaStore record.");
                }
                outputStream = resolver.openOutputStream(fileUri);
            } else {
                // For API levels below 29, use the File API
                File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + albumName);
                if (!directory.exists()) {
                    directory.mkdir();
                }
                // On this path ".png" is appended to fileName.
                file = new File(directory, fileName + ".png");
                outputStream = new FileOutputStream(file);
            }

            // compress returning false becomes an IOException, so callers see a write failure the
            // same way on both paths.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)) {
                throw new IOException("Failed to save bitmap.");
            }
            outputStream.flush();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }

        // file is set only on the pre-29 path. There the file is handed to the media scanner so
        // the gallery picks it up, and a file Uri replaces the still-null fileUri.
        if (file != null) { // For API levels < 29
            MediaScannerConnection.scanFile(context, new String[]{file.toString()}, null, null);
            fileUri = Uri.fromFile(file);
        }

        return fileUri;
    }
    /**
     * Replaces the default back action with a confirmation dialog, so back leaves the screen only
     * through the Yes button. No simply dismisses the dialog and leaves the canvas as it is.
     */
    @Override
    public void onBackPressed() {
        Dialog backPressedDialog = new Dialog(this);
        backPressedDialog.setContentView(R.layout.unsave_alert);

        TextView yesBtn = backPressedDialog.findViewById(R.id.unsaveYes);
        TextView noBtn = backPressedDialog.findViewById(R.id.unsaveNo);


        yesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressedDialog.dismiss();
                DrawingActivity.this.finish();
                // stickerView and mainBackImage are static, so clearing them here empties the
                // shared views that this instance bound in onCreate.
                DrawingActivity.stickerView.removeAllStickers();
                mainBackImage.setBackgroundColor(Color.TRANSPARENT);
                // The image, background color and background drawable are all cleared, so no
                // earlier pick, template or color stays on the view.
                mainBackImage.setImageBitmap(null);
                mainBackImage.setBackground(null);

                DrawingActivity.this.getOnBackPressedDispatcher().onBackPressed();

                if (MainActivity.interstitialAd == null){
                    Log.v("ad", "not loaded");
                } else {
                    // The interstitial is shown after finish() has already been requested, and
                    // only when MainActivity holds a loaded ad.
                    MainActivity.interstitialAd.show(DrawingActivity.this);
                }
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPressedDialog.dismiss();
            }
        });

        // Touches outside the dialog do not close it, but the dialog stays cancelable, so the back
        // key can still dismiss it without leaving.
        backPressedDialog.setCanceledOnTouchOutside(false);
        backPressedDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Stretches the dialog to full width, with height following its content.
        backPressedDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent window background leaves only the layout's own background visible.
        backPressedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backPressedDialog.show();

    }

}
