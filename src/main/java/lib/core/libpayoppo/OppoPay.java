/*
 * Connects the plugin framework to the game-center SDK: it initializes the SDK, logs the player
 * in, fetches a token and account id, hands a user record to UserData, checks real-name status and
 * runs single payments whose results go to KengSDKEvents' pay listener. Control runs as a callback
 * chain: onInit schedules onLogin after 1.5 s, a successful login calls doGetTokenAndSsoid, and
 * that starts the user-info request and, 0.5 s later, doGetVerifiedInfo. The isLogin, isPaying,
 * _id and openid fields carry state between these asynchronous steps, so a pay request made before
 * login is remembered and replayed once verification succeeds.
 */
package lib.core.libpayoppo;

import android.app.Activity;
import android.os.Handler;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.callback.SinglePayCallback;
import com.nearme.game.sdk.common.model.biz.PayInfo;
import com.nearme.game.sdk.common.model.biz.ReqUserInfoParam;

import o693.a721.MessageDialog;
import o693.b760.PluginListener;
import o693.d779.BasePlugin;
import o693.h713.UserData;
import o693.h713.ProductInfo;
import o693.o696.Authenticator;
import o693.s732.GameData;
import o693.s732.OrderUtil;
import o693.s732.ServerConfig;
import o693.u803.AppUtil;
import o693.u803.GameLog;
import o693.b760.AlertListener;

import org.json.JSONException;
import org.json.JSONObject;

import zygame.core.KengSDK;
import zygame.core.KengSDKEvents;

public class OppoPay extends BasePlugin {

	private PluginListener _listener;
	@Override
	public void onInit(PluginListener listener) {
		GameLog.log("OPPO支付初始化");
		_listener = listener;
		// Both flags start false here; the login callback and pay change them later.
		isLogin = false;
		isPaying = false;

		String appSecret = AppUtil.getMetaDataKey("OPPOSECRET");
		// The SDK is initialized here, before the delayed login that first calls getInstance().
		GameCenterSDK.init(appSecret, AppUtil.getContext());
		
		// Login is deferred 1500 ms on the Looper of the thread that runs onInit, instead of
		// starting inline.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onLogin();
			}
		}, 1500);
	}

	/**
	 * Charge-point id of the latest pay request, kept in a field so the asynchronous pay callbacks
	 * and the replay in doGetVerifiedInfo report the same id.
	 */
	private int 		_id = 0;
	@Override
	public void pay(int id) {
		GameLog.log("OPPO支付调起");
		// isPaying marks a pending request. When not logged in it stays true and only login
		// starts; the chain ending in doGetVerifiedInfo then calls pay(_id) again. When logged in
		// it is cleared before the SDK call, so a later verification success does not pay a second
		// time.
		isPaying = true;
		_id = id;
		if (!isLogin) {
			onLogin();
		} else {
			isPaying = false;
			// A fresh order id is taken for every payment attempt and placed in the PayInfo.
			String oid = OrderUtil.getOrderID();
			GameCenterSDK.getInstance().doSinglePay(
					AppUtil.getContext(),
					createPayInfo(_id, oid),
					new SinglePayCallback() {
						@Override
						public void onSuccess(String resultMsg) {
							GameLog.log("OPPO支付成功，输出返回参数：" + resultMsg);
							KengSDKEvents._getPayListener().onPostPay(true, _id);
						}

						@Override
						public void onFailure(String resultMsg, int resultCode) {
							// Code 1004 takes the branch whose log and error text report a
							// cancellation; any other code reports a failure. Both branches send
							// onPostPay(false) and then onPostError with the code and the
							// charge-point id.
							if (1004 != resultCode) {
								GameLog.log("OPPO支付失败，输出失败原因："
										+ resultMsg + "，输出错误代码："
										+ resultCode);
								KengSDKEvents._getPayListener().onPostPay(
										false, _id);
								KengSDKEvents._getPayListener().onPostError(
										resultCode,
										"支付失败，当前计费点：" + _id);
							} else {
								GameLog.log("OPPO支付失败，取消支付处理");
								KengSDKEvents._getPayListener().onPostPay(
										false, _id);
								KengSDKEvents._getPayListener().onPostError(
										resultCode,
										"取消支付，当前计费点：" + _id);
							}

						}

						// Left empty, so carrier payment gets no handling here.
						@Override
						public void onCallCarrierPay(PayInfo arg0, boolean arg1) {
						}
					});
		}
	}

	/**
	 * Builds the SDK order from the charge point's ProductInfo; returns null when GameData has no
	 * entry for payid.
	 */
	private PayInfo createPayInfo(int payid, String oid) {
		ProductInfo product = GameData.getInstance().payCodes
				.getProductData(payid);
		if (product == null) {
			GameLog.error("计费点信息获取失败，暂无法支付！");
			return null;
		}
		// The price is multiplied by 100 and rounded, e.g. 6.0 gives 600 and 0.99 gives 99; in
		// test-pay mode it is only truncated, so 6.0 gives 6 and 0.99 gives 0.
		int amount = (int) Math.round(product.getPrice() * 100);
		if (KengSDK.getInstance().isTestPay()) {
			amount = (int) product.getPrice();
		}
		PayInfo payInfo = new PayInfo(oid, // 商品订单
				"",// 扩展信息
				amount); // 商品价格
		payInfo.setProductDesc(product.getDesc()); // 商品描述
		payInfo.setProductName(product.getName()); // 商品名称
		// The callback address is ServerConfig.API followed by api/order/oppo_ and the KENG_APPKEY
		// meta-data value.
		payInfo.setCallbackUrl(ServerConfig.API + "api/order/oppo_" + AppUtil.getMetaDataKey("KENG_APPKEY"));// 支付回调地址
		return payInfo;
	}

	/**
	 * Set from the ssoid in doGetTokenAndSsoid and read later by the delayed UserData setup in
	 * doGetUserInfoByCpClient.
	 */
	private String openid = null;
	
	private Boolean isLogin;
	private Boolean isPaying;
	public void doGetTokenAndSsoid() {

		GameCenterSDK.getInstance().doGetTokenAndSsoid(new ApiCallback() {

			@Override
			public void onSuccess(String resultMsg) {

				GameLog.log("OPPO支付获取token/ssoid成功，输出返回参数："
						+ resultMsg);
				try {
					// resultMsg must be JSON with string fields token and ssoid; if either is
					// missing getString throws JSONException, and then neither the user-info
					// request nor verification starts.
					JSONObject jsobj = new JSONObject(resultMsg);
					String token = jsobj.getString("token");
					String ssoid = jsobj.getString("ssoid"); // 用户id
					// openid is assigned before the user-info request so that request's delayed
					// runnable sees it.
					openid = ssoid;
					doGetUserInfoByCpClient(token, ssoid);
					
					// Verification starts 500 ms later whether or not the user-info request has
					// finished.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							doGetVerifiedInfo();
						}
					}, 500);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {

				GameLog.log("OPPO支付获取token/ssoid失败，输出错误代码："
						+ resultCode);

			}
		});
	}

	public void doGetUserInfoByCpClient(String token, String ssoid) {
		ReqUserInfoParam param = new ReqUserInfoParam(
				token, ssoid);
		GameCenterSDK.getInstance().doGetUserInfo(param, new ApiCallback() {
			@Override
			public void onSuccess(String resultMsg) {
				GameLog.log("OPPO支付获取用户信息成功，输出返回参数："
						+ resultMsg);
				try {
					JSONObject jsobj = new JSONObject(resultMsg);
					// userName is required; without it the JSONException path skips the UserData
					// setup.
					String nickName = jsobj.getString("userName"); // 用户名称
					GameLog.log("OPPO支付合集登录所需用户数据传递开始");
					// After 200 ms UserData is initialized only if no record exists yet, so a
					// repeated login leaves the first record in place.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (UserData.userData == null) {
								GameLog.log("OPPO支付合集登录所需用户数据传递中...");
								UserData data = new UserData();
								data.openid = openid;
								data.nickName = nickName;
								data.sex = "2";
								UserData.init(data);
							}
						}
					}, 200);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				GameLog.log("OPPO支付获取用户信息失败，输出错误原因："
						+ resultMsg + "，输出错误代码：" + resultCode);
			}
		});

	}

	@Override
	public Boolean onExit() {
		// The context is cast to Activity, so AppUtil.getContext() must return one; the app closes
		// only when the SDK calls exitGame, while onExit itself returns true at once.
		GameCenterSDK.getInstance().onExit((Activity)AppUtil.getContext(), new GameExitCallback() {
			@Override
			public void exitGame() {
				AppUtil.close();
			}
		});
		return true;
	}
	
	public void doGetVerifiedInfo() {

		GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {

			@Override
			public void onSuccess(String resultMsg) {

				//玩家已经实名登记
				GameLog.log("oppo支付玩家已经实名登记");
				// resultMsg is parsed as an int for Authenticator; a non-numeric message throws
				// NumberFormatException before the pending payment is replayed.
				Authenticator.authenticate(Integer.parseInt(resultMsg), null, null);
				// Replays a payment that was requested before login finished.
				if (isPaying) {
					pay(_id);
				}
			}

			@Override
			public void onFailure(String resultMsg, int resultCode) {
				//玩家未实名登记，开始实名
				GameLog.log("oppo支付玩家未实名登记，开始实名");

				// Only 1012 and 1013 are handled; any other failure code shows no dialog and does
				// not authenticate.
				if (resultCode == 1012) {
					//玩家点击“以游客身份游戏”
					Authenticator.authenticateGuest();
				} else if (resultCode == 1013) {
					//玩家点击“实名认证”
					MessageDialog.show("实名认证","为了加强未成年保护，落实国家新闻出版署《关于防止未成年人沉迷网络游戏的通知》，请完成实名认证。", "前往实名认证", "退出", new AlertListener() {
						@Override
						public Boolean onOk(MessageDialog alert) {
							// Picking this button runs the check again, so the prompt repeats
							// until verification succeeds or the player picks the other button,
							// which closes the app.
							doGetVerifiedInfo();
							return true;
						}
						@Override
						public Boolean onCannel(MessageDialog alert) {
							AppUtil.close();
							return true;
						}});
				}

			}
		});
	}
	@Override
	public Boolean onLogin() {
		GameLog.log("OPPO支付开始登录");
		// The login result arrives asynchronously, so onLogin returns isLogin as it stands when
		// called: false on the first call, and afterwards whatever the last callback set.
		GameCenterSDK.getInstance().doLogin(AppUtil.getContext(),
				new ApiCallback() {

					@Override
					public void onSuccess(String resultMsg) {

						GameLog.log("OPPO支付登录成功，输出返回参数："
								+ resultMsg);
						isLogin = true;
						doGetTokenAndSsoid();
					}

					@Override
					public void onFailure(String resultMsg, int resultCode) {
						GameLog.log("OPPO支付登录失败，输出失败原因："
								+ resultMsg + "，输出错误代码："
								+ resultCode);
						isLogin = false;
					}
				});
		return isLogin;
	}

	@Override
	public Boolean onOpenMoreGame() {
		GameLog.log("oppo跳转休闲专区");
		GameCenterSDK.getInstance().jumpLeisureSubject();
		return true;
	}
}
