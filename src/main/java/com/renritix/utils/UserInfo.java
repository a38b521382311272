package com.renritix.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The backup of the saved accounts on the device's external storage, kept across reinstalls. */
public class UserInfo {
	public static final String FILE_NAME = "oasis/userinfo.txt";

	/** writes the four values, one a line, over the older backup */
	public void saveUserInfo(String account, String password, String uid, String userlist) {
		// The file is <external storage root>/oasis/userinfo.txt.
		File file = new File(Environment.getExternalStorageDirectory(), FILE_NAME);
		// The result of mkdirs isn't checked. If the folder can't be made, the stream below fails
		// with an IOException, which is only printed.
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write((account + "\n" + password + "\n" + uid + "\n" + userlist + "\n").getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
