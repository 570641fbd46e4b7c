/*
 * Feeds scripted player input to the stub server and compares everything it prints: /ah runs
 * before any point exists, then /AUC, /auction and /ah x are refused 40 blocks off or in another
 * world, until aucpoint.bypass is granted.
 */
package ru.ZaldaNix.AuctionPoint;

import static org.junit.Assert.assertEquals;

import java.io.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class CoreTest {
	@Test
	public void gatesTheAuctionByTheSetPoint() throws Exception {
		System.setIn(new ByteArrayInputStream(("/ah\n/setauctionpoint\nperm setup.auctionpoint\n/setauctionpoint\n"
				+ "tp world 40 64 0\n/AUC\ntp nether 0 64 0\n/auction\n/ah x\nperm aucpoint.bypass\n/ah\n").getBytes("UTF-8")));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[0]);
		String far = "§cToo far from the auction point.\n";
		assertEquals("Ran /ah\nRan /setauctionpoint\nRan /setauctionpoint\n§aAuction point set.\n" + far + far
				+ far + "Ran /ah\n", out.toString("UTF-8"));
	}
}
