/*
 * Sends images and web links to WeChat through its open SDK. getInstance refreshes the static
 * application context and, on its first call, creates and registers the shared IWXAPI, so it must
 * run before any share method. Picture shares encode a 150×150 JPEG thumbnail and send at once.
 * URL shares decode a resource thumbnail and hand it to an AsyncTask, which shrinks it below 32 KB
 * off the main thread and sends the request when it finishes. Static helpers check whether WeChat
 * is installed and launch it.
 */
package com.obmerel.app.wxapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.obmerel.app.App;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Singleton. Every getInstance call keeps the caller's application context, so no activity is held
 * after it is gone.
 */
public class ShareManager {

    /**
     * Application context replaced on each getInstance call and used for decoding resources; it is
     * null until the first call.
     */
    private static Context context;

    private static ShareManager manager = new ShareManager();

    /**
     * Created by the first getInstance call and shared by every share method and by the background
     * task.
     */
    private static IWXAPI wxApi;

    /**
     * Thumbnail edge in pixels; images are scaled to a square, so non-square images are stretched.
     */
    private static final int THUMB_SIZE = 150;

    public static synchronized ShareManager getInstance(Context context) {
        ShareManager.context = context.getApplicationContext();
        initWxApi();
        return manager;
    }

    private static void initWxApi() {
        if (null == wxApi) {
            // Only the first call creates and registers the API; it uses App.getCtx rather than
            // the context field.
            wxApi = WXAPIFactory.createWXAPI(
                    App.getCtx(),
                    "YOUR_WECHAT_APP_ID",
                    false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
    }

    public void sharePicture(int scene, int imgResId) {
        // decodeResource returns null for resources that are not bitmaps, and then nothing is
        // sent.
        Bitmap target = BitmapFactory.decodeResource(context.getResources(), imgResId);
        if (target == null)
            return;
        WXImageObject imageObject = new WXImageObject(target);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        // The thumbnail is made before the source is recycled, because createScaledBitmap reads
        // its pixels.
        Bitmap thumb = Bitmap.createScaledBitmap(target, THUMB_SIZE, THUMB_SIZE, true);
        target.recycle();
        mediaMessage.thumbData = Bitmap2Bytes(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // "SHARE" is the tag WXEntryActivity.onResp checks to tell share results apart from login
        // results.
        req.transaction = "SHARE";
        req.message = mediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * The caller's bitmap is recycled here, so the caller must not draw or reuse it afterwards.
     */
    public void sharePicture(int scene, Bitmap target) {
        if (target == null)
            return;
        WXImageObject imageObject = new WXImageObject(target);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        Bitmap thumb = Bitmap.createScaledBitmap(target, THUMB_SIZE, THUMB_SIZE, true);
        target.recycle();
        mediaMessage.thumbData = Bitmap2Bytes(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "SHARE";
        req.message = mediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    public void sharePicture(int scene, String filePath) {

        // decodeFile returns null for a missing or unreadable file, and the method then returns
        // without sending.
        Bitmap target = BitmapFactory.decodeFile(filePath);
        if (target == null)
            return;

        WXImageObject imageObject = new WXImageObject(target);

        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;

        Bitmap thumb = Bitmap.createScaledBitmap(target, THUMB_SIZE, THUMB_SIZE, true);
        target.recycle();
        mediaMessage.thumbData = Bitmap2Bytes(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "SHARE";
        req.message = mediaMessage;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Null text fields become empty strings. The request reaches WeChat only after the background
     * thumbnail task completes.
     */
    public void shareUrl(int scene, String url, String title, String description, int imgResId) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        if (null == url) {
            url = "";
        }
        webpageObject.webpageUrl = url;
        WXMediaMessage mediaMessage = new WXMediaMessage(webpageObject);
        if (null == title) {
            title = "";
        }
        mediaMessage.title = title;
        if (null == description) {
            description = "";
        }
        mediaMessage.description = description;
        Bitmap[] thumb = new Bitmap[2];
        thumb[0] = BitmapFactory.decodeResource(context.getResources(), imgResId);

        sendMessageToWX(thumb, imgResId, mediaMessage, scene);
    }

    private void sendMessageToWX(Bitmap[] thumb, int imgResId, WXMediaMessage mediaMessage, int scene) {

        // A null first decode is tried once more. If it is still null, the task receives null and
        // the link is sent without a thumbnail.
        if (thumb[0] == null)
            thumb[0] = BitmapFactory.decodeResource(context.getResources(), imgResId);

        // AsyncTask.execute must be called on the main thread; the handle is kept in the task
        // field.
        task = new CompressBmpTask(mediaMessage, imgResId, scene).execute(thumb[0]);
    }

    private AsyncTask<Bitmap, Void, byte[]> task;

    /**
     * Inner class so that the fallback can use the outer context through bitmap2Bytes;
     * defaultImgResId is the same resource the thumbnail came from.
     */
    class CompressBmpTask extends AsyncTask<Bitmap, Void, byte[]> {

        private WXMediaMessage msg;
        private int defaultImgResId;
        private int scene;

        public CompressBmpTask(WXMediaMessage msg, int defaultImgResId, int scene) {
            this.msg = msg;
            this.defaultImgResId = defaultImgResId;
            this.scene = scene;
        }

        @Override
        protected byte[] doInBackground(Bitmap... args) {
            // A resource that decodes to no bitmap (a vector drawable) is sent without a thumbnail.
            if (args[0] == null) return null;
            // 缩略图超过32k时在这里对图片进行压缩
            Bitmap tmp = Bitmap.createScaledBitmap(args[0], THUMB_SIZE, THUMB_SIZE, true);
            // Encoded at quality 100 first; if that is 32 KB or less it is sent unchanged.
            byte[] data = Bitmap2Bytes(tmp);
            if (data.length > 32 * 1024) {



                // Quality drops by 10 per pass: 90, 80, 70, 60, 50, then 40, where the loop
                // breaks. That is at most six re-encodings, and it stops early once the output
                // fits.
                int quality = 100;
                try {
                    ByteArrayOutputStream baos =
                            new ByteArrayOutputStream();
                    // Seeding the buffer with the oversized bytes makes the loop condition true
                    // for its first check.
                    baos.write(data, 0, data.length);
                    while (baos.toByteArray().length > 32 * 1024) {
                        baos.reset();
                        quality -= 10;
                        tmp.compress(Bitmap.CompressFormat.JPEG,
                                quality, baos);
                        if (quality <= 40) {
                            // 压缩到40%时终止压缩
                            break;
                        }
                    }
                    baos.close();
                    // If even quality 40 is over the limit, the resource is re-encoded by
                    // bitmap2Bytes at quality 100 instead.
                    if (baos.toByteArray().length > 32 * 1024) {
                        return bitmap2Bytes(defaultImgResId);
                    }
                    return baos.toByteArray();
                } catch (Exception e) {
                    e.printStackTrace();
                    return bitmap2Bytes(defaultImgResId);
                }
            }
            return data;
        }

        @Override
        protected void onPostExecute(byte[] result) {
            super.onPostExecute(result);
            // Runs on the main thread; a null result sends the message with no thumbnail.
            msg.thumbData = result;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "SHARE";
            req.message = msg;
            req.scene = scene;
            wxApi.sendReq(req);
        }

    }

    /**
     * 资源图片转换为bytes数组
     */
    private byte[] bitmap2Bytes(int Resid) {
        // Scales the resource to the thumbnail size and encodes it as a quality-100 JPEG.
        Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(), Resid),
                THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        try {
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * 检测微信是否安装
     */
    public static boolean isWeChatAlive(Context context) {
        // Scans every installed package and returns true on the first one named "com.tencent.mm".
        final PackageManager packageManager = context.getPackageManager();
        // 获取系统中安装的所有软件信息
        final List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equals("com.tencent.mm"))
                    return true;
            }
        }

        return false;
    }

    /**
     * Null in gives null out; JPEG encoding drops any transparency.
     */
    private static byte[] Bitmap2Bytes(Bitmap bm) {
        if (bm == null)
            return null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return baos.toByteArray();
    }

    public static void openWeChatApp() {
        String weChatPackageName = "com.tencent.mm";
        PackageManager packageManager = App.getCtx().getPackageManager();

        // getLaunchIntentForPackage returns null when the package has no launcher entry. The bare
        // MAIN/LAUNCHER intent is then started without a component.
        Intent launchIntent = packageManager.getLaunchIntentForPackage(weChatPackageName);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Needed because App.getCtx is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (launchIntent != null) {
            intent.setComponent(launchIntent.getComponent());
        }
        App.getCtx().startActivity(intent);
    }
}
