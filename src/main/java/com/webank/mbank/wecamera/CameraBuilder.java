/*
 * Collects camera settings through chainable setters and turns them into a WeCamera in build. Most
 * setters ignore null, so the defaults set on the fields stay in place. build puts the selectors,
 * listeners and picture callback into a fresh ParameterBuilder and passes it, with the remaining
 * fields, to the WeCamera constructor. addLogPrinter and addPlugin take effect at once through
 * Logger and Plugins instead of being stored for build.
 */
package com.webank.mbank.wecamera;

import android.content.Context;

import com.webank.mbank.wecamera.config.CameraListener;
import com.webank.mbank.wecamera.config.ParameterBuilder;
import com.webank.mbank.wecamera.config.PictureCallback;
import com.webank.mbank.wecamera.config.Selector;
import com.webank.mbank.wecamera.config.feature.CameraSize;
import com.webank.mbank.wecamera.config.feature.CropMode;
import com.webank.mbank.wecamera.config.feature.Facing;
import com.webank.mbank.wecamera.config.feature.FrameProcessor;
import com.webank.mbank.wecamera.config.selector.FocusModes;
import com.webank.mbank.wecamera.config.selector.Filters;
import com.webank.mbank.wecamera.config.selector.SizeSelectors;
import com.webank.mbank.wecamera.device.Adapters;
import com.webank.mbank.wecamera.device.CameraAdapter;
import com.webank.mbank.wecamera.log.Logger;
import com.webank.mbank.wecamera.plugin.Plugin;
import com.webank.mbank.wecamera.plugin.Plugins;
import com.webank.mbank.wecamera.preview.SizeSelector;
import com.webank.mbank.wecamera.view.PreviewView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder for {@link WeCamera}.
 */
public class CameraBuilder {

    private Context context;

    private PreviewView previewView;

    private CameraCallback cameraCallback;

    private PictureCallback pictureCallback;

    /**
     * Defaults are the default adapter, no auto-focus, centre crop, back facing, no size selector
     * and no frame processors; each stays unless a setter replaces it.
     */
    private CameraAdapter adapter = Adapters.defaultAdapter();

    private boolean autoFocus = false;

    private CropMode cropMode = CropMode.CROP_CENTER;

    private Facing facing = Facing.BACK;

    private SizeSelector sizeSelector = null;

    /**
     * Size filters and focus modes default to a combination of tiered selectors that ends in a
     * fallback.
     */
    private Selector<String> sizeFilters = Filters.combine(Filters.primary(), Filters.secondary(), Filters.tertiary(), Filters.fallback());

    private Selector<FrameProcessor> frameProcessors;

    private Selector<String> focusModes = Filters.combine(FocusModes.primary(), FocusModes.secondary(), FocusModes.fallback());

    private Selector<CameraSize> pictureSizes = SizeSelectors.defaultSelector();
    private Selector<CameraSize> previewSizes = SizeSelectors.defaultSelector();
    /**
     * fpsRanges has no setter, so it always keeps the default size selector.
     */
    private Selector<CameraSize> fpsRanges = SizeSelectors.defaultSelector();

    /**
     * -1 marks the zoom as unset; build applies only values in 0..1, so this default never reaches
     * the ParameterBuilder.
     */
    private float zoom = -1;

    private List<CameraListener> listeners = new ArrayList<CameraListener>();

    public CameraBuilder(Context context) {
        this.context = context;
    }

    public static CameraBuilder create(Context context) {
        return new CameraBuilder(context);
    }

    /**
     * Reads the fields at call time and creates a new ParameterBuilder and a new WeCamera on each
     * call.
     */
    public WeCamera build() {
        Logger.debug("WeCamera", "wecamera version:" + BuildConfig.VERSION_NAME);
        ParameterBuilder parameterBuilder = new ParameterBuilder().setPictureSizes(pictureSizes)
                .setPreviewSizes(previewSizes)
                .setFpsRanges(fpsRanges)
                .setSizeFilters(sizeFilters)
                .setFocusModes(focusModes)
                .setFrameProcessors(frameProcessors)
                .setListeners(listeners)
                .setPictureCallback(pictureCallback);
        // setZoom always stores a value in 0..1, so this check only filters out the -1 default.
        if(zoom>=0 && zoom<=1) {
            parameterBuilder.setZoom(zoom);
        }
        return new WeCamera(context, adapter, previewView, facing, parameterBuilder,
                cropMode,cameraCallback, sizeSelector, autoFocus);
    }


    public CameraBuilder setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
        return this;
    }

    public CameraBuilder addListener(CameraListener cameraListener) {
        // Null listeners and listeners already added (compared by equals) are skipped, so each
        // listener is kept once.
        if(cameraListener!=null && !listeners.contains(cameraListener)) {
            listeners.add(cameraListener);
        }
        return this;
    }

    public CameraBuilder setSizeSelector(SizeSelector sizeSelector) {
        // Null is accepted and stored, which leaves build with no size selector.
        this.sizeSelector = sizeSelector;
        return this;
    }

    public CameraBuilder setPictureCallback(PictureCallback pictureCallback) {
        this.pictureCallback = pictureCallback;
        return this;
    }

    public CameraBuilder setPreviewView(PreviewView previewView) {
        // A null view is ignored, and any view set earlier is kept.
        if(previewView != null) {
            this.previewView = previewView;
        }
        return this;
    }

    /**
     * Unlike most setters, this stores null, which clears an earlier callback.
     */
    public CameraBuilder setCameraCallback(CameraCallback cameraCallback) {
        this.cameraCallback =  cameraCallback;
        return this;
    }

    public CameraBuilder setCropMode(CropMode cropMode) {
        if(cropMode != null) {
            this.cropMode = cropMode;
        }
        return this;
    }

    public CameraBuilder setZoom(float zoom) {
        // Out-of-range values become 0 instead of being rejected: setZoom(1.5) and setZoom(-0.2)
        // both store 0, while setZoom(0.5) stores 0.5.
        if(zoom>1 || zoom < 0) {
            zoom = 0;
        }
        this.zoom = zoom;
        return this;
    }

    public CameraBuilder setSizeFilters(Selector<String> sizeFilters) {
        if(sizeFilters != null) {
            this.sizeFilters = sizeFilters;
        }
        return this;
    }

    public CameraBuilder setFocusModes(Selector<String> focusModes) {
        if(focusModes != null) {
            this.focusModes = focusModes;
        }
        return this;
    }

    public CameraBuilder setPictureSizes(Selector<CameraSize> pictureSizes) {
        if(pictureSizes != null) {
            this.pictureSizes = pictureSizes;
        }
        return this;
    }


    public CameraBuilder setPreviewSizes(Selector<CameraSize> previewSizes) {
        if(previewSizes != null) {
            this.previewSizes = previewSizes;
        }
        return this;
    }

    public CameraBuilder setFrameProcessors(Selector<FrameProcessor> previewProcessors) {
        if(previewProcessors != null) {
            this.frameProcessors = previewProcessors;
        }
        return this;
    }

    public CameraBuilder setFacing(Facing facing) {
        // Null selects FRONT, even though the field defaults to BACK.
        this.facing = facing == null? Facing.FRONT:facing;
        return this;
    }

    public CameraBuilder setAdapter(CameraAdapter adapter) {
        if(adapter != null) {
            this.adapter = adapter;
        }
        return this;
    }

    /**
     * Registers the printer through Logger as soon as this is called, not at build time; null is
     * ignored.
     */
    public CameraBuilder addLogPrinter(Logger.LogPrinter logPrinter) {
        if(logPrinter != null) {
            Logger.addPrinter(logPrinter);
        }
        return this;
    }

    /**
     * Registers the plugin through Plugins immediately without storing it on this builder; null is
     * ignored.
     */
    public CameraBuilder addPlugin(Plugin plugin) {
        if(plugin != null) {
            Plugins.register(plugin);
        }
        return this;
    }

}
