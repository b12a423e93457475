/*
 * Connects the abstract BCHAnySDK hooks to static calls on com.chsdk.core.CHSDKInstace. A
 * successful login stores the user id and token in static fields and passes them on to
 * UserControl.Login. The enter-game, level-up, pay and logout calls read server, role and user
 * data from CHSDKInstace.uEntity without a null check, so it must be set before any of them runs.
 * The four lifecycle hooks only print a line.
 */
package com.ch.chsdk.sources;

import com.ch.chsdk.biz.control.UserControl;
import com.ch.chsdk.core.CHSDKInstace;
import com.chsdk.callback.HttpDataCallBack;
import com.chsdk.callback.UserLoginCallBack;
import com.chsdk.callback.UserPayCallBack;
import com.chsdk.entity.PayOrderEntity;

public class SCaoHuaSDK extends BCHAnySDK{
	/**
	 * Static and shared by every instance; written only by the login success callback, as the
	 * decimal string of the long id.
	 */
	public static String PUserID;
	public static String TOKEN;
	@Override
	public void sdkInit() {
		com.chsdk.core.CHSDKInstace.CH_SDKInit(CHSDKInstace.Context);
	}
	
	
	@Override
	public void sdkLogin() {
		com.chsdk.core.CHSDKInstace.CH_UserRegLoginPanel(new UserLoginCallBack() {
			@Override
			public void Success(long UserID, String Token) {
				System.out.println("User Login Success UserID:"+String.valueOf(UserID)+"Token:"+Token);
				TOKEN=Token;
				PUserID=String.valueOf(UserID);
				// uEntity may still be null when this callback fires; the user name is then passed
				// on as an empty string.
				String UserName=(com.chsdk.core.CHSDKInstace.uEntity==null)?"":com.chsdk.core.CHSDKInstace.uEntity.UserName;
				
				UserControl.Login(String.valueOf(UserID),UserName,Token);
			}
					
			// Login failure and cancel have empty bodies, so UserControl hears nothing in those
			// cases.
			@Override
			public void Fail(String info) {
				
			}
				
			@Override
			public void Canel() {
				
				
			}
		},true);
		
	}

	@Override
	public void sdkEnterGame(int Level) {
		// RoleID is turned into a string for the SDK; both HTTP callbacks are empty, so the result
		// of the report is ignored.
		com.chsdk.core.CHSDKInstace.CH_EnterGame(CHSDKInstace.uEntity.ServerNo,CHSDKInstace.uEntity.ServerName,String.valueOf(CHSDKInstace.uEntity.RoleID), CHSDKInstace.uEntity.RoleName, new HttpDataCallBack() {
			@Override
			public void HttpSuccess(String data) {
				
			}
			
			@Override
			public void HttpFail(int ErrorCode) {
				
			}
		});
	}

	@Override
	public void sdkUpLevel(int Level) {
		com.chsdk.core.CHSDKInstace.CH_UserUpLevel(CHSDKInstace.uEntity.ServerNo, CHSDKInstace.uEntity.RoleName, Level, new HttpDataCallBack() {
			@Override
			public void HttpFail(int ErrorCode) {
				
			}
			
			@Override
			public void HttpSuccess(String data) {
				
			}
		});
		
		
	}

	@Override
	public void sdkPay(String OutPayNo, int ProductID, String ProductName,
			int Money, int GMoney) {
			// Money and GMoney are passed through unchanged, with the server number from uEntity
			// and GMName from gEntity, so gEntity must also be non-null; only the success callback
			// is overridden, and it just prints the order fields.
			com.chsdk.core.CHSDKInstace.CH_PayActionPanel(OutPayNo, CHSDKInstace.uEntity.ServerNo, Money,GMoney, CHSDKInstace.gEntity.GMName, new UserPayCallBack() {
				@Override
				public void PaySuccess(PayOrderEntity pEntity) {
					System.out.println("PayActon Success OrderNo:"+pEntity.OrderNo);
					System.out.println("                 OutOrderNo:"+pEntity.OutPayNo);
					System.out.println("                 UserID:"+pEntity.UserID);
					System.out.println("                 Money:"+pEntity.getMoney());
					System.out.println("                 PMoney:"+pEntity.getPMoney());
					System.out.println("                 MName:"+pEntity.MName);
					System.out.println("                 PayTime:"+pEntity.PayTime);
					
				}
			});
	}

	@Override
	public void sdkLogout() {
		com.chsdk.core.CHSDKInstace.CH_UserLogout();
		// The id and name sent to the logout callback are read from uEntity after CH_UserLogout
		// has returned.
		UserControl.callBack.Logout(CHSDKInstace.uEntity.UserID, CHSDKInstace.uEntity.UserName);
	}

	@Override
	public void sdkPause() {
		System.out.println("NEW SDK Pause@\ufffd?");
	}

	@Override
	public void sdkStop() {
		System.out.println("NEW SDK Stop@\ufffd?");
	}

	@Override
	public void sdkResume() {
		System.out.println("NEW SDK Resume@\ufffd?");
	}

	@Override
	public void sdkDestroy() {
		System.out.println("NEW SDK Destroy@\ufffd?");
	}
	

}
