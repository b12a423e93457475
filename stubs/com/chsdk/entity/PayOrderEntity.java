/* Stand-in for the CaoHua vendor SDK's paid order. */
package com.chsdk.entity;

public class PayOrderEntity {
	public String OrderNo;
	public String OutPayNo;
	public long UserID;
	public String MName;
	public String PayTime;
	private int Money;
	private int PMoney;

	public int getMoney() {
		return Money;
	}

	public int getPMoney() {
		return PMoney;
	}
}
