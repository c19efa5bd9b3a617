/*
 * Adapts a game-center SDK to the plugin's channel interface through one lazily created instance.
 * onCreate initializes GameCenterSDK with the appSecret read from config, and that is the only
 * place init is reached. exitGame and moreGame forward to GameCenterSDK.getInstance(), so they
 * follow onCreate in the expected call order.
 */
package com.quavoto.plugin.plat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nearme.game.sdk.common.util.AppUtil;
import com.quavoto.plugin.helper.AppConfig;
import com.quavoto.plugin.helper.GlobalHandler;
import com.quavoto.plugin.helper.PropertyHelper;
import com.quavoto.plugin.inf.AbstractChannel;
import com.quavoto.plugin.inf.ChannelBase;
import com.quavoto.plugin.util.LogHelper;
import com.quavoto.plugins.callbacks.BooleanResultCB;

public class ChannelOPPO extends AbstractChannel {
	private static ChannelOPPO _instance = null;
	
	
	private boolean loginSuccessed = false;

	private ChannelOPPO(){
		
	}
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static ChannelBase getInstance(){
		if(_instance == null){
			_instance = new ChannelOPPO();
		}
		return _instance;
	}
	
	@Override
	public void onCreate(Activity context) {
		super.onCreate(context);

		// A missing config entry falls back to an empty string, which the check below treats as
		// not configured.
		String appSecret = PropertyHelper.readConfig(context, "appSecret", "");
		// Logs only whether a secret is present, shown as three asterisks, never its value.
		LogHelper.printE("appSecret="+("".equals(appSecret) ? "" : "***"));

		// Without a secret, only the parent setup has run, and GameCenterSDK.init is never called.
		if("".equals(appSecret)){
			Log.e("TOMATO", "oppo must have appSecret config");
			return;
		}
		
		GameCenterSDK.init(appSecret, context);
	}
	
	private void showExit(final Activity activity) {
		 GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
		  public void run() {
		   AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	       builder.setTitle("失败");
	       builder.setMessage("实名认证失败");
	       builder.setCancelable(false);
	       builder.setPositiveButton("退出游戏",  new DialogInterface.OnClickListener() {
	                       public void onClick(DialogInterface dialog, int id) {
	                    	   dialog.dismiss();
	                           System.exit(0);
	                       }
	                   });
	       Dialog dialog = builder.create();
		   dialog.show();
		  }
		 });
	}
	@Override
	public boolean exitGame() {
		// Casts the globally stored context to Activity, so AppConfig must hold an Activity when
		// exit is requested. The process is ended only when the SDK invokes the exit callback.
		GameCenterSDK.getInstance().onExit((Activity)AppConfig.getContext(),new  GameExitCallback() {
            @Override
            public void exitGame() {
            	AppUtil.exitGameProcess(AppConfig.getContext()); 
            }      
        });
		 
		// Returns true as soon as onExit has been handed the callback; the actual exit happens
		// later, inside that callback.
		return true;
	}
	@Override
	public boolean login(final BooleanResultCB cb) {
		return false;
	}
	
	private void smrz(final BooleanResultCB cb){
		 GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
			 @Override
	            public void onSuccess(String resultMsg) {
				 try {
					 int age=Integer.parseInt(resultMsg);
					 if(age<18){
						 LogHelper.printI("已实名但未成年");
						 cb.OnResult(true);
					 }
					 else
					 {
						 //resultMsg 不小于18则已是成年人
						 LogHelper.printI("已实名且已成年");
						 cb.OnResult(true);
					 }
				} catch (Exception e) {
					e.printStackTrace();
				} 
				
			}
			@Override
			public void onFailure(String resultMsg, int resultCode)
			{
				 LogHelper.printI("实名认证失败:"+resultMsg+"["+resultCode+"]");
				 cb.OnResult(false);
			}
		});
	}
	
	

	@Override
	public void moreGame() {
		  // Forwards directly to the SDK's jumpLeisureSubject page, with no local state involved.
		  GameCenterSDK.getInstance().jumpLeisureSubject();
	}
	
	@Override
	public void onGamePause(Activity activity) {
		
		
	}
	
	@Override
	public void onGameResume(Activity activity) {
		
		
	}
}
