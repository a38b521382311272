/*
 * Update-check answer: announcement status and address, update text, a new-version flag with its
 * address, and an update type. All fields are set-only.
 */
package com.renritix.model;

public class UpdateApp extends Msg {
	private boolean announcemenstatus;
	private String announcementurl;
	private String updatecontent;
	private boolean newversion;
	private String versionurl;
	/**
	 * Kept as a string, not a number or enum.
	 */
	private String updatetype;

	public void setAnnouncemenstatus(boolean announcemenstatus) {
		this.announcemenstatus = announcemenstatus;
	}

	public void setAnnouncementurl(String announcementurl) {
		this.announcementurl = announcementurl;
	}

	public void setUpdatecontent(String updatecontent) {
		this.updatecontent = updatecontent;
	}

	public void setNewversion(boolean newversion) {
		this.newversion = newversion;
	}

	public void setVersionurl(String versionurl) {
		this.versionurl = versionurl;
	}

	public void setUpdatetype(String updatetype) {
		this.updatetype = updatetype;
	}
}
