/*
 * Drives SCaoHuaSDK directly after the app has started and checks what it hands the vendor SDK:
 * login fills the SDK layer's user and a token, entering the game and levelling up pass the server
 * and role, and pay passes the order and game money. The server and role are set in the layer's
 * uEntity before each test so the printed lines can be compared exactly.
 */
package com.rallabex.game;

import static org.junit.Assert.*;

import com.ch.chsdk.core.CHSDKInstace;
import com.ch.chsdk.sources.SCaoHuaSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * The CaoHua source as the game drives it once Client has started and initialised the SDK layer.
 */
@RunWith(RobolectricTestRunner.class)
public class SCaoHuaSDKTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream stdout = System.out;
	private final SCaoHuaSDK sdk = new SCaoHuaSDK();

	@Before
	public void startGame() throws Exception {
		// Starting first initialises the vendor SDK, whose login panel otherwise fails for lack of
		// a context.
		StartApp.start();
		// Captured only after start, so its init line is not part of the exact comparisons below.
		System.setOut(new PrintStream(out, true));
		CHSDKInstace.uEntity.ServerNo = 7;
		CHSDKInstace.uEntity.ServerName = "Dragon";
		CHSDKInstace.uEntity.RoleID = 42;
		CHSDKInstace.uEntity.RoleName = "Hero";
	}

	@After
	public void restoreOutput() {
		System.setOut(stdout);
	}

	@Test
	public void loginKeepsTokenAndUser() {
		sdk.sdkLogin();
		String token = SCaoHuaSDK.TOKEN;
		assertNotNull(token);
		assertEquals(SCaoHuaSDK.PUserID, CHSDKInstace.uEntity.UserID);
		assertEquals(com.chsdk.core.CHSDKInstace.uEntity.UserName, CHSDKInstace.uEntity.UserName);
		sdk.sdkLogin();
		// Each login brings a new random token, so a second login replaces it.
		assertNotEquals(token, SCaoHuaSDK.TOKEN);
	}

	@Test
	public void enterGameAndLevelUpPassServerAndRole() {
		sdk.sdkEnterGame(3);
		sdk.sdkUpLevel(9);
		// RoleID 42 goes on as text; the level of enter game is not in its line, while level up
		// passes 9.
		assertEquals("CaoHua stand-in: enter game server 7 Dragon role 42 Hero\n"
				+ "CaoHua stand-in: level up server 7 role Hero level 9\n", out.toString());
	}

	@Test
	public void payPassesOrderAndStaysUnpaid() {
		CHSDKInstace.gEntity.GMName = "Gold";
		sdk.sdkPay("ORDER-1", 5, "Gems", 600, 60);
		// Server 7 comes from uEntity and Gold from gEntity; ProductID and ProductName do not
		// appear in the line.
		assertEquals("CaoHua stand-in: pay order ORDER-1 server 7 money 600 game money 60 Gold: unpaid\n", out.toString());
	}
}
