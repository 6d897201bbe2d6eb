/*
 * Covers device setup. The Wi-Fi QR text is JSON with ssid and password, and sdkMakeQrcodePicture
 * draws it into a PNG that ZXing's QRCodeReader decodes back to the same text; empty text gives
 * -1. The second test starts and stops a smart IPC search, where a second stop gives -1. It then
 * adds a host, logs on, and manages an external device, which must then appear in the host list,
 * under getPeripheralName by number, and in the device list reply.
 */
package com.mobile.wiget.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mobile.common.vo.ExternalDeviceInfo;
import com.mobile.common.vo.Host;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Test;

public class CameraSetupTest extends SdkTestBase {

	@Test
	public void wifiQrCodeTextBecomesAPictureThatReadsBack() throws Exception {
		init();
		String text = bc.getQrCode("home", "wifi-key", "cam.local");
		assertEquals("home", new JSONObject(text).getString("ssid"));
		assertEquals("wifi-key", new JSONObject(text).getString("password"));

		String file = path("qr.png");
		assertEquals(0, bc.sdkMakeQrcodePicture(text, file));
		byte[] png = Files.readAllBytes(Paths.get(file));
		Bitmap picture = BitmapFactory.decodeByteArray(png, 0, png.length);
		// getPixels fills ARGB ints row by row, which is the layout RGBLuminanceSource reads.
		int[] pixels = new int[picture.getWidth() * picture.getHeight()];
		picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
		String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)))).getText();
		assertEquals(text, read);
		assertEquals(-1, bc.sdkMakeQrcodePicture("", path("empty.png")));
	}

	@Test
	public void smartIpcSearchAndExternalDevices() throws Exception {
		init();
		int search = bc.startSearchSmartIPC("home", "wifi-key", "00:11:22:33:44:55", "cam.local", callback);
		assertTrue(search > 0);
		assertEquals(0, bc.stopSearchSmartIPC(search));
		// Once a search has been stopped, its id is no longer known, so stopping it again gives
		// -1.
		assertEquals(-1, bc.stopSearchSmartIPC(search));

		// The host comes from DevicesTest.gate(); the id of the first host in the list is used by
		// every call after this.
		reply(bc.addDDNSHost(DevicesTest.gate(), callback));
		String host = bc.getAllHosts().get(0).getStrId();
		int logon = bc.sdkLogonHost(host);
		assertEquals(OK, reply(bc.searchExternalDevice(logon, 1, callback)));
		ExternalDeviceInfo siren = new ExternalDeviceInfo();
		siren.setStrId("ext-1");
		siren.setiNum(3);
		siren.setStrCaption("Siren");
		siren.setiType(2);
		assertEquals(OK, reply(bc.manageExternalDevice(logon, 0, host, siren, callback)));
		// The same device under an unknown host id fails.
		assertEquals(FAILED, reply(bc.manageExternalDevice(logon, 0, "no-host", siren, callback)));

		Host listed = bc.getAllHosts().get(0);
		assertEquals(1, listed.getExtDevInfos().size());
		assertEquals("Siren", listed.getExtDevInfos().get(0).getStrCaption());
		assertEquals(2, listed.getExtDevInfos().get(0).getiType());
		// The device is found by its number 3, not by its string id.
		assertEquals("Siren", bc.getPeripheralName(host, 3));
		assertTrue(reply(bc.getExternalDeviceList(logon, callback)).contains("\"Siren\""));
	}
}
