/*
 * Configures the Fresco image pipeline and loads images into SimpleDraweeViews, optionally drawing
 * marker icons and curved polylines onto the decoded bitmap. Two lazily built, cached configs
 * share the same memory cache, disk cache and logging listener setup. Only the default config adds
 * progressive JPEG handling, RGB_565 bitmaps and downsampling. The loadImg overloads that take
 * drawing data all reach the six-argument variant, whose postprocessor paints markers from
 * BitmapData and paths from BitmapLine through drawCurvedArrow, then hands a copy to the listener.
 * The nested Parcelable classes carry that drawing data between components.
 */
package com.jalneria.secol.thirdLibs.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;

public class ImageUtil {

    private static ImagePipelineConfig sImagePipelineConfig;
    private static ImagePipelineConfig sOkHttpImagePipelineConfig;
    /**
     * maxMemory is a long cast to int. The memory cache gets a quarter of it, e.g. a 256 MB heap
     * limit gives a 64 MB cache.
     */
    private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
    public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
    private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";
    public static final int MAX_DISK_CACHE_SIZE = 40 * ByteConstants.MB;

    /**
     * Each decode jumps two scans past the one just decoded. From scan 5 on the image is reported
     * good enough, and the third argument to ImmutableQualityInfo.of marks no scan as full
     * quality.
     */
    static ProgressiveJpegConfig mProgressiveJpegConfig = new ProgressiveJpegConfig() {
        @Override
        public int getNextScanNumberToDecode(int scanNumber) {
            return scanNumber +2;
        }

        public QualityInfo getQualityInfo(int scanNumber) {
            boolean isGoodEnough = (scanNumber >= 5);
            return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
        }
    };

    /**
     * Built once and reused afterwards. Only the first caller's Context feeds the builder; later
     * calls ignore their argument.
     */
    public static ImagePipelineConfig getImagePipelineConfig(Context context) {
        if (sImagePipelineConfig == null) {
            final ImagePipelineConfig.Builder configBuilder =
                    ImagePipelineConfig.newBuilder(context);
            configBuilder.setProgressiveJpegConfig(mProgressiveJpegConfig);
            //图片格式
            configBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);


            configureCaches(configBuilder, context);
            configureLoggingListeners(configBuilder);
            configureOptions(configBuilder);

            sImagePipelineConfig = configBuilder.build();
        }
        return sImagePipelineConfig;
    }

    /**
     * Same caching and logging setup, but network fetches go through OkHttp with a new default
     * client. Progressive JPEG, RGB_565 and downsampling are not set on this config.
     */
    public static ImagePipelineConfig getOkHttpImagePipelineConfig(Context context) {
        if (sOkHttpImagePipelineConfig == null) {
            ImagePipelineConfig.Builder configBuilder =
                    OkHttpImagePipelineConfigFactory.newBuilder(context, new OkHttpClient());

            configureCaches(configBuilder, context);
            configureLoggingListeners(configBuilder);

            sOkHttpImagePipelineConfig = configBuilder.build();
        }
        return sOkHttpImagePipelineConfig;
    }

    private static void configureCaches(ImagePipelineConfig.Builder configBuilder, Context context){
        // The bitmap memory cache and its eviction queue are each capped at MAX_MEMORY_CACHE_SIZE
        // bytes, while entry counts and single-entry size are left unbounded. The Supplier returns
        // this same params object on every call. The disk cache lives in an imagepipeline_cache
        // folder under the app's external cache directory, capped at 40 MB.
        final MemoryCacheParams bitmapCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE, // Max total size of elements in the cache
                Integer.MAX_VALUE,                     // Max entries in the cache
                MAX_MEMORY_CACHE_SIZE, // Max total size of elements in eviction queue
                Integer.MAX_VALUE,                     // Max length of eviction queue
                Integer.MAX_VALUE);                    // Max cache entry size

        configBuilder
                .setBitmapMemoryCacheParamsSupplier(
                        new Supplier<MemoryCacheParams>() {
                            public MemoryCacheParams get() {
                                return bitmapCacheParams;
                            }
                        })
                .setMainDiskCacheConfig(
                        DiskCacheConfig.newBuilder(context)
                                .setBaseDirectoryPath(context.getApplicationContext().getExternalCacheDir())
                                .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                                .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
                                .build());
    }

    private static void configureLoggingListeners(ImagePipelineConfig.Builder configBuilder) {
        Set<RequestListener> listeners = new HashSet<>();
        listeners.add(new RequestLoggingListener());
        configBuilder.setRequestListeners(listeners);
    }

    private static void configureOptions(final ImagePipelineConfig.Builder configBuilder) {
        // Downsampling lets the decoder shrink images toward the requested resize options instead
        // of only resizing after a full decode.
        configBuilder.setDownsampleEnabled(true);
    }


    /**
     * A null or empty URL clears the view with resource 0. Otherwise the image is requested at 200
     * by 200, and the view's old controller is handed over for reuse. The URL is stored as the
     * view's tag.
     */
    public static void loadThumbImg(SimpleDraweeView targetView, String imgUrl){
        if (imgUrl == null || imgUrl.length() == 0) {
            targetView.setImageResource(0);
            return;
        }
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                        .setResizeOptions(new ResizeOptions(200, 200))
                        .build();
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(targetView.getController())
                        .setImageRequest(request)
                        .build();
        targetView.setController(controller);
        targetView.setTag(imgUrl); // 赋值
    }

    public static void loadImg(SimpleDraweeView targetView, String imgUrl){
        // Unlike loadThumbImg, a null URL leaves the view untouched, an empty one is still
        // requested, and no resize is applied.
        if (imgUrl == null) return;
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl))
                        .build();
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(targetView.getController())
                        .setImageRequest(request)
                        .build();
        targetView.setController(controller);
        targetView.setTag(imgUrl); // 赋值
    }

    public static void loadImg(Context context, SimpleDraweeView targetView, DrawBitmapData data, final BitmapListener listener){
        loadImg(context, targetView, data.url, data.datas, data.lines, listener);
    }

    public static void loadImg(Context context, SimpleDraweeView targetView, String url, ArrayList<BitmapData> datas, final BitmapListener listener){
       loadImg(context,targetView,url,datas,null,listener);
    }

    public static void loadImg(final Context ctx, SimpleDraweeView targetView, String url, final ArrayList<BitmapData> datas, final ArrayList<BitmapLine> lines, final BitmapListener listener){
        // A null url returns without touching the view. The postprocessor draws on the decoded
        // bitmap in place, markers first and lines second, so lines are painted over icons.
        if (url == null) return;
        Uri uri = Uri.parse(url);
        BasePostprocessor redMeshPostprocessor = new BasePostprocessor() {
            @Override
            public String getName() {
                return "redMeshPostprocessor";
            }

            @Override
            public void process(Bitmap bitmap) {
                Canvas canvas = new Canvas(bitmap);
                //团员
                if (datas != null){
                    // Icon width is a twentieth of the bitmap width, rounded. A 1000-pixel-wide
                    // bitmap gives 50.5, stored as 50.
                    int iconWidth = (int) (bitmap.getWidth() * 1.0/20+0.5);
                    for (BitmapData data : datas){
                        Bitmap iconBitmap  = BitmapFactory.decodeResource(ctx.getResources(),data.resid);
                        if (iconBitmap!=null) {

                            // Height keeps the icon's aspect ratio at that width, e.g. a 40 by 60
                            // icon drawn 50 wide becomes 75 tall.
                            int iconHeight = (int) (iconBitmap.getHeight() * iconWidth * 1.0f / iconBitmap.getWidth());
                            Rect src = new Rect(0, 0, iconBitmap.getWidth(), iconBitmap.getHeight());

                            // The icon is centred horizontally on x, with its bottom edge at y.
                            int left = (int) (data.x - iconWidth / 2);
                            int top = (int) (data.y - iconHeight);
                            Rect out = new Rect(left, top, left + iconWidth, top + iconHeight);


                            canvas.drawBitmap(iconBitmap, src, out, null);
                            // Each decoded resource is recycled right after drawing, so a resource
                            // id listed twice is decoded twice.
                            iconBitmap.recycle();
                        }
                    }
                }


                //点位
                if (lines != null){
                    // Stroke width is a sixtieth of the bitmap width, rounded, e.g. 1200 pixels
                    // gives 20.
                    int lineWidth = (int) (bitmap.getWidth() * 1.0/60+0.5);

                    int bulgeOffset = 180;
                    for (int i = 0 ; i < lines.size() ; i++){
                        BitmapLine line = lines.get(i);

                        Paint linePaint = new Paint();
                        // 设置画笔的格式
                        linePaint.setColor(line.color);
                        linePaint.setStyle(Paint.Style.STROKE);
                        // 设置画笔宽度
                        linePaint.setStrokeWidth(lineWidth);

                        Path path = new Path();

                        if (line.points.size() > 0 ) {
                            // 起点坐标
                            PointF start = line.points.get(0);

                            // The first iteration pairs the start point with itself. After that,
                            // each point is joined to the one before it, all on the same Path.
                            for (PointF point : line.points){
                                drawCurvedArrow(path,(int)start.x,(int)start.y,(int)point.x,(int)point.y,bulgeOffset);

                                start = point;
                            }
                        }

                        bulgeOffset = i%2 == 0 ? 180+(i+1)*10 : 180-((i+1))*10;

                        canvas.drawPath(path , linePaint);
                    }
                }

                if (listener != null) {
                    // The listener gets a new mutable RGB_565 copy, so changes to it do not reach
                    // the bitmap Fresco displays.
                    listener.onBitmap(bitmap.copy(Bitmap.Config.RGB_565, true));
                }
            }
        };
        ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(uri)
                        .setPostprocessor(redMeshPostprocessor)
                        .build();
        DraweeController controller =
                Fresco.newDraweeControllerBuilder()
                        .setOldController(targetView.getController())
                        .setImageRequest(request)
                        .build();
        targetView.setController(controller);
        targetView.setTag(url); // 赋值
    }

    //offset 偏移量
    public static Path drawCurvedArrow(Path path, int toX, int toY, int fromX, int fromY,int offset)
    {

        // Appends one cubic curve from (toX, toY) to (fromX, fromY). The first control point
        // equals the start, and the second sits offset pixels from the integer midpoint along a
        // perpendicular, so a negative offset bends the curve the other way. For example, (0,0) to
        // (100,0) with offset 180 gives midpoint (50,0) and angle 0, rotated to -90 degrees, so
        // the control point is (50,-180).
        int centerX = (fromX - toX)/2 + toX;

        int centerY = (fromY - toY)/2 + toY;

        double angle = Math.atan2(centerY-toY,  centerX-toX);
        angle = Math.toDegrees(angle);
        // Rotating the segment direction by -90 degrees gives a perpendicular; the control point
        // sits offset pixels along it.
        angle = -90 + angle;

        angle = Math.toRadians(angle);


        float trX = (float) (centerX + offset * Math.cos(angle));
        float trY = (float) (centerY + offset * Math.sin(angle));

        path.moveTo(toX, toY);
        path.cubicTo(toX, toY, trX, trY, fromX, fromY);

        return path;
    }

    /**
     * Receives the drawn copy each time the postprocessor runs.
     */
    public interface BitmapListener{
        void onBitmap(Bitmap bitmap);
    }

    /**
     * Bundles an image URL with its markers and lines for the loadImg overload that takes it. The
     * parcel order is url, name, type, datas, lines, and the Parcel constructor must read in
     * exactly that order.
     */
    public static class DrawBitmapData implements Parcelable {
        public String url;
        public String name;
        public String type;
        public ArrayList<BitmapData> datas = new ArrayList<>();
        public ArrayList<BitmapLine> lines = new ArrayList<>();

        public DrawBitmapData() {
        }

        protected DrawBitmapData(Parcel in) {
            url = in.readString();
            name = in.readString();
            type = in.readString();
            // createTypedArrayList returns null when a null list was written, so datas and lines
            // can be null after unparcelling. loadImg then skips the matching drawing step.
            datas = in.createTypedArrayList(BitmapData.CREATOR);
            lines = in.createTypedArrayList(BitmapLine.CREATOR);
        }

        public static final Creator<DrawBitmapData> CREATOR = new Creator<DrawBitmapData>() {
            @Override
            public DrawBitmapData createFromParcel(Parcel in) {
                return new DrawBitmapData(in);
            }

            @Override
            public DrawBitmapData[] newArray(int size) {
                return new DrawBitmapData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeTypedList(datas);
            dest.writeTypedList(lines);
        }
    }

    /**
     * A marker drawn at (x, y) with the drawable resid. The remaining string fields only travel
     * through the parcel in the shown code.
     */
    public static class BitmapData implements Parcelable {

        public BitmapData() {
        }

        /**
         * 头像上画的人
         */
        public BitmapData(float _x, float _y, int _resid) {
            x = _x;
            y = _y;
            resid = _resid;
        }

        public  static BitmapData create(float _x, float _y,int _resid){
            return  new BitmapData(_x,_y,_resid);
        }

        /**
         * Fields are read in the same order that writeToParcel writes them, so a new field must go
         * at the same position in both.
         */
        protected BitmapData(Parcel in) {
            x = in.readFloat();
            y = in.readFloat();
            resid = in.readInt();
            sentryName = in.readString();
            sentryType = in.readString();
            sentryTime = in.readString();
            signNum = in.readString();
            signTime = in.readString();
            userName = in.readString() ;
            userRole =  in.readString();
            wifiName =  in.readString();
            altitude =  in.readString();
            isAbnoraml =  in.readString();
            isSign =  in.readString();
            signTitle =  in.readString();
        }

        public static final Creator<BitmapData> CREATOR = new Creator<BitmapData>() {
            @Override
            public BitmapData createFromParcel(Parcel in) {
                return new BitmapData(in);
            }

            @Override
            public BitmapData[] newArray(int size) {
                return new BitmapData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(x);
            dest.writeFloat(y);
            dest.writeInt(resid);
            dest.writeString(sentryName);
            dest.writeString(sentryType);
            dest.writeString(sentryTime);
            dest.writeString(signNum);
            dest.writeString(signTime);
            dest.writeString(userName);
            dest.writeString(userRole);
            dest.writeString(wifiName);
            dest.writeString(altitude);
            dest.writeString(isAbnoraml);
            dest.writeString(isSign);
            dest.writeString(signTitle);
        }

        /**
         * Coordinates are in pixels of the decoded bitmap, since process uses them directly on its
         * canvas.
         */
        public  float x = 0;
        public  float y = 0;
        public int resid;

        /*******  以下是头像附加数据  *******/
        //保安号
        public String sentryName;
        //保安类型
        public String sentryType;
        //保安上岗时间
        public String sentryTime;
        //签到次数
        public String signNum;
        //签到时间
        public String signTime;

        //人员姓名
        public String userName;
        //人员角色
        public String userRole;
        //WIFI
        public String wifiName;
        //海拔
        public String altitude;

        public String isAbnoraml;

        public String isSign;

        public String signTitle;
    }

    /**
     * A polyline in bitmap pixels with its stroke colour, parcelled as points, color, lineWidth in
     * that order.
     */
    public static class BitmapLine implements Parcelable {

        //线条绘点
        public ArrayList<PointF> points;
        public int color;
        public float lineWidth;

        public BitmapLine(ArrayList<PointF> _points, int _color, float _lineWidth) {
            points = _points;
            color = _color;
            lineWidth = _lineWidth;
        }

        protected BitmapLine(Parcel in) {
            // Must mirror writeToParcel's order, so points come first, then color and lineWidth.
            points = in.createTypedArrayList(PointF.CREATOR);
            color = in.readInt();
            lineWidth = in.readFloat();
        }

        public static final Creator<BitmapLine> CREATOR = new Creator<BitmapLine>() {
            @Override
            public BitmapLine createFromParcel(Parcel in) {
                return new BitmapLine(in);
            }

            @Override
            public BitmapLine[] newArray(int size) {
                return new BitmapLine[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(points);
            dest.writeInt(color);
            dest.writeFloat(lineWidth);
        }
    }

}
