/*
 * Bridges script in a WebView page to native features. Each @JavascriptInterface method is called
 * by page script on a WebView background thread and posts its work to the activity's UI thread.
 * From there it does one of four things: answers by loading a call to a page function whose name
 * the page passed in, starts an activity, saves an image to external storage, or sends a request
 * through the application-wide WeChat API object. Payment requests go through NetWorkManager and
 * finish in wechatPay, which opens a mini program page with signed parameters, or in alipay, which
 * opens the URL the server returns. The listener methods keep callback names in two public fields.
 */
package com.evmevex.yx.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.evmevex.yx.MyApplication;
import com.evmevex.yx.activity.LoginActivity;
import com.evmevex.yx.activity.MainActivity;
import com.evmevex.yx.bean.Result;
import com.evmevex.yx.bean.WechatPayInfo;
import com.evmevex.yx.service.NetWorkManager;
import com.evmevex.yx.service.ResponseCallBack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

public class JSCallback {
	private WebView webView;
	Activity activity;
	private SharedPreferences sharedPreferences;
	/**
	 * Page function names stored by appResignListener and appBecomeListener. Both are null until
	 * set, are cleared together by appRemoveAllListener, and are written only on the UI thread.
	 */
	public String onStopCallWeb, onResumeCallWeb;

	public JSCallback(WebView webView) {
		this.webView = webView;
		// The WebView must have been created with an Activity context; any other context makes
		// this cast throw ClassCastException.
		activity = (Activity) webView.getContext();
		// Private mode keeps the preference file named data readable only by this app.
		this.sharedPreferences = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
	}

	/**
	 * Reads the uid on the bridge thread and then calls the page function named by name on the UI
	 * thread, because loadUrl must run there. The uid is passed as one quoted string, so name
	 * onUid with uid 42 loads javascript:onUid('42'). A null uid arrives as the text 'null'.
	 */
	@JavascriptInterface
	public void getUID(final String name) {
		Logger.e("getUID");
		final String uid = NetWorkManager.getInstance().uid;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:" + name + "('" + uid +"')");
			}
		});
	}

	/**
	 * Works the same way as getUID but passes the token from NetWorkManager.
	 */
	@JavascriptInterface
	public void getToken(final String name) {
		Logger.e("getToken");
		final String token = NetWorkManager.getInstance().token;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl("javascript:" + name + "('" + token + "')");
			}
		});
	}

	/**
	 * buyType picks the endpoint: 1 is ordinary pay, 2 is coupon pay, and any other value is bond
	 * pay. type 1 goes to WeChat and any other type to Alipay, while name is only logged. For
	 * example, pay("A1", 2, 3, n) sends {recordId=A1, type=2} to api/app/bond_pay/ through alipay.
	 */
	@JavascriptInterface
	public void pay(final String order, final int type, final int buyType, final String name) {
		Logger.e("order=" + order + ">>>type=" + type + ">>>name=" + name);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap<>();
				String url = "";
				if (buyType == 1) {
					url = "api/app/pay/";
				} else if (buyType == 2) {
					url = "api/app/coupon_pay/";
				} else {
					url = "api/app/bond_pay/";
				}
				// Only buyType 3 sends the id under recordId; buyType 4 also reaches bond_pay but
				// sends it under orderId.
				if (buyType == 3) {
					params.put("recordId", order);
				} else {
					params.put("orderId", order);
				}
				params.put("type", "" + type);
				if (type == 1) {
					wechatPay(url, order, params);
				} else {
					alipay(url, params);
				}
			}
		});
	}

	/**
	 * Types 1 to 5 open MainActivity with a zero-based extra, so type 3 gives extra 2. Type 0
	 * opens LoginActivity, and any other value starts nothing.
	 */
	@JavascriptInterface
	public void openAppPage(final int type) {
		Logger.e("openAppPage=" + type);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent();
				switch (type) {
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
						intent.setClass(activity, MainActivity.class);
						intent.putExtra("type", type - 1);
						break;
					case 0:
						intent.setClass(activity, LoginActivity.class);
						break;
					default:
						// Returning from the Runnable here skips startActivity for unknown types.
						return;
				}
				activity.startActivity(intent);
			}
		});
		// This line runs on the bridge thread without waiting for the posted UI work.
		Logger.e("type" + type);
	}

	/**
	 * Decodes the image from the part of the string after the first comma and saves it under a
	 * millisecond timestamp name. Unlike saveImageAndCopyTextWithBase64Str, the decoding and file
	 * writing here run on the UI thread.
	 */
	@JavascriptInterface
	public void saveImageWithBase64Str(final String base64, final String callback) {
		Logger.e("base64" + base64);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = Utils.getBitmap(base64);
				// save2Album keeps only the last path segment, so a timestamp of 12345 becomes
				// 12345.png in the yyxx folder.
				save2Album(bitmap, "xxx/" + System.currentTimeMillis(), callback);
			}
		});
	}

	/**
	 * Opens the release build of the mini program at the given path through the shared IWXAPI.
	 * Nothing is returned to the page.
	 */
	@JavascriptInterface
	public void openMiniProgramPath(final String path) {
		Logger.e("openMiniProgramPath" + path);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				IWXAPI wxapi = MyApplication.mWXapi;
				WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
				req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
				req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
				req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
				wxapi.sendReq(req);
			}
		});
	}

	/**
	 * Downloads the thumbnail at imagePath on an IO thread. Then, on the main thread, it builds a
	 * mini program message for webpageUrl, scales the image to 200x200 and sends it. type 0, 1 or
	 * 2 selects chat, moments or favorites; other values leave the request's default scene. A
	 * failed download or decode only shows a toast.
	 */
	@JavascriptInterface
	public void share(final String title, final String description, final String imagePath, final String webpageUrl, final int type) {
		Logger.e("share>>title" + title);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Observable<Bitmap> observable =  Observable.create(new ObservableOnSubscribe<Bitmap>() {
					@Override
					public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
						Logger.e("插入数据");
						try {
							URL url =new URL(imagePath);
							URLConnection conn = url.openConnection();
							//强转为HttpURLConnection,代表进行Http请求的
							HttpURLConnection httpConn = (HttpURLConnection) conn;
							//拿到文件的长度
							int file_length = httpConn.getContentLength();
							conn.connect();
							try (InputStream  is = conn.getInputStream();
								 BufferedInputStream bis = new BufferedInputStream(is, file_length > 0 ? file_length : 8192)) {
								Bitmap bmp= BitmapFactory.decodeStream(bis);
								if (bmp != null) {
									emitter.onNext(bmp);
								} else {
									// decodeStream returns null for bytes that are not an image,
									// so that case is turned into an error and reaches onError's
									// toast.
									emitter.onError(new IOException("缩略图无法解码"));
								}
							} finally {
								// Runs after both streams are closed, whether decoding succeeded
								// or threw.
								httpConn.disconnect();
							}
						} catch (Exception e) {
							emitter.onError(e);
							e.printStackTrace();
						}
					}
				});
				DisposableObserver observer =new DisposableObserver<Bitmap>() {
					@Override
					public void onNext(Bitmap bitmap) {
						WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
						miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
						miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
						miniProgramObj.webpageUrl = webpageUrl;          // 兼容低版本的网页链接
						// Only a URL containing page is also set as the mini program path;
						// otherwise only the fallback webpageUrl is set.
						if (webpageUrl.contains("page")) {
							miniProgramObj.path = webpageUrl;            // 小程序页面路径
						}
						WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
						msg.title = title;                     // 小程序消息title
						msg.description = description;               // 小程序消息desc
						// The scaled copy becomes the thumbnail, and the downloaded original is
						// recycled right after, so it must not be touched later.
						Bitmap bmp = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
						msg.setThumbImage(bmp);
						bitmap.recycle();
						SendMessageToWX.Req req = new SendMessageToWX.Req();
						req.message = msg;
						switch (type) {
							case 0:// 会话
								req.scene = SendMessageToWX.Req.WXSceneSession;
								break;
							case 1:// 朋友圈
								req.scene = SendMessageToWX.Req.WXSceneTimeline;
								break;
							case 2:// 收藏
								req.scene = SendMessageToWX.Req.WXSceneFavorite;
								break;
							default:
								break;
						}
						MyApplication.mWXapi.sendReq(req);
					}

					@Override
					public void onError(Throwable e) {
						Logger.e("分享失败" + e.getMessage());
						Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onComplete() {
						Logger.e("插入数据3");
					}
				};

				observable.subscribeOn(Schedulers.io())                //在 IO 线程下载图片
						.observeOn(AndroidSchedulers.mainThread())  //在主线程接收结果
						.subscribe(observer);//订阅
			}
		});
	}

	/**
	 * Saves the decoded image on a new thread while copying copyContent on the UI thread. The copy
	 * toast can therefore appear before the save result. save2Album posts its own toasts and
	 * callback back to the UI thread.
	 */
	@JavascriptInterface
	public void saveImageAndCopyTextWithBase64Str(final String base64Str, final String copyContent, final String callBack) {
		Logger.e("保存图片并且复制文字" + base64Str);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A plain thread keeps base64 decoding and file I/O off the UI thread.
				new Thread() {
					@Override
					public void run() {
						Bitmap bitmap = Utils.getBitmap(base64Str);
						save2Album(bitmap, "xx/" + System.currentTimeMillis(), callBack);
					}
				}.start();
				try {
					ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
					clip.setPrimaryClip(ClipData.newPlainText("Label", copyContent));
					Toast.makeText(activity, "已复制到剪切板", Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Asks the server for signed WeChat payment data, then opens the release mini program's
	 * app-pay page with those values. A non-200 status and onFail do nothing, so the page gets no
	 * result in either case.
	 */
	public void wechatPay(String url, final String order, Map<String, String> map) {
		NetWorkManager.getInstance().wechatPay(url, map, new ResponseCallBack<Result<WechatPayInfo>>() {
			@Override
			public void startProgress() {
			}

			@Override
			public void onSuccess(Result<WechatPayInfo> body) {
				// Only statusCode 200 goes on; any other code is silently dropped.
				if (body.statusCode == 200) {
					IWXAPI wxapi = MyApplication.mWXapi;
					WechatPayInfo data = body.data;
					String path = getPayPath(order, data);

					WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
					req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
					req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
					req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
					wxapi.sendReq(req);
				}
			}

			@Override
			public void onFail(String error) {
			}

			@Override
			public void cancelProgress() {
			}
		});
	}

	/**
	 * Joins the values as they are, without URL encoding. Order A1 gives
	 * /pages/app-pay/index?orderId=A1&nonceStr=…&timeStamp=…&package=…&paySign=…&signType=… in
	 * that fixed order.
	 */
	private String getPayPath(String order, WechatPayInfo data) {
		String path = "/pages/app-pay/index?orderId=" + order + "&";
		path += "nonceStr=" + data.nonceStr + "&" +
				"timeStamp=" + data.timeStamp + "&" +
				"package=" + data.packageX + "&" +
				"paySign=" + data.paySign + "&" +
				"signType=" + data.signType;
		return path;
	}

	/**
	 * On statusCode 200, the data field is parsed as a URI and opened with ACTION_VIEW, which
	 * leaves the payment to whichever app handles it. Other statuses and failures are ignored.
	 */
	public void alipay(String url, HashMap<String, String> map) {
		NetWorkManager.getInstance().alipay(url, map, new ResponseCallBack<Result<String>>() {
			@Override
			public void startProgress() {

			}

			@Override
			public void onSuccess(Result<String> body) {
				if (body.statusCode == 200) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(body.data));
					activity.startActivity(intent);
				}
			}

			@Override
			public void onFail(String error) {
			}

			@Override
			public void cancelProgress() {	}
		});
	}

	/**
	 * Writes the bitmap into a yyxx folder on external storage, then hands the file to
	 * onSaveSuccess. It returns with no feedback if storage is not mounted or the file already
	 * exists. On API 23 and later without write permission, it requests permission, leaves dir
	 * null and ends with the authorization-failed toast, so that call saves nothing.
	 */
	private void save2Album(Bitmap bitmap, String path, final String callback) {
		// 首先保存图片
		File dir = null;
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return;
		} else {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					// The permission request is asynchronous and 111 is its request code; dir
					// stays null, so this call falls through to the failure toast below.
					ActivityCompat.requestPermissions(activity,new String[]
							{Manifest.permission.WRITE_EXTERNAL_STORAGE},111);
				}else{
					dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
					if (!dir.exists()) {
						dir.mkdirs();
					}
				}
			} else {
				dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "yyxx");
				if (!dir.exists()) {
					dir.mkdirs();
				}
			}
		}
		// Only the last segment names the file. The path xx/12345 becomes 12345.png, while a path
		// ending in a.jpg keeps its name.
		String[] split = path.split("/");
		String fileName = split[split.length - 1];
		if (!fileName.endsWith(".jpg") && !fileName.endsWith(".png")) {
			fileName = fileName + ".png";
		}
		if (dir != null) {
			File file = new File(dir, fileName);
			try {
				// 判断文件是否存在
				if (file.exists()) {
					// An existing file with the same name is left untouched, and no toast or
					// callback follows.
					return;
				} else {
					// 文件保存
					file.createNewFile();
					try (FileOutputStream fos = new FileOutputStream(file)) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
							StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
							StrictMode.setVmPolicy(builder.build());
						}
						// 压缩
						bitmap.compress(fileName.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
						fos.flush();
					}
					// This is called after try-with-resources has closed the stream, so the file
					// is complete before it is indexed.
					onSaveSuccess(file, callback);
				}
			} catch (final IOException e) {
				// This method may run on a worker thread, so the toast is posted to the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(activity, "保存失败" + e.toString(), Toast.LENGTH_SHORT).show();
					}
				});
				e.printStackTrace();
			}
		} else {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, "授权失败！", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}


	/**
	 * On the UI thread, copies the file into the MediaStore image collection and broadcasts a
	 * media scan for it. It then shows a toast and, if a callback name was given, calls that page
	 * function with no arguments. A FileNotFoundException from insertImage is only printed, and
	 * the broadcast, toast and callback still happen.
	 */
	private void onSaveSuccess(final File file, final String callback) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					MediaStore.Images.Media.insertImage(activity.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
				Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
				if (!TextUtils.isEmpty(callback)) {
					webView.loadUrl("javascript:" + callback + "()");
				}
			}
		});
	}

	/**
	 * Stores the page function name for the background event. The write is posted to the UI
	 * thread, so the field only ever changes on that thread.
	 */
	@JavascriptInterface
	public void appResignListener(final String callback) {
		Logger.e("appResignListener=" + callback);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				onStopCallWeb = callback;
			}
		});
	}

	/**
	 * Stores the page function name for the foreground event, using the same UI-thread write as
	 * appResignListener.
	 */
	@JavascriptInterface
	public void appBecomeListener(final String callback) {
		Logger.e("appBecomeListener=" + callback);
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				onResumeCallWeb = callback;
			}
		});
	}

	/**
	 * Clears both stored names; either register method can set its name again later.
	 */
	@JavascriptInterface
	public void appRemoveAllListener() {
		Logger.e("appRemoveAllListener");
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				onStopCallWeb = null;
				onResumeCallWeb = null;
			}
		});
	}

}
