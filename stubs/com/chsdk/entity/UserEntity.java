/* Stand-in for the CaoHua vendor SDK's signed-in user. */
package com.chsdk.entity;

public class UserEntity {
	public String UserName;
}
