/*
 * Serializable holder for an update package's download address, version string and change log,
 * with a file name derived from the address.
 */
package talvimex.sip.models;

import java.io.Serializable;

public class UpdateInfo implements Serializable{
	private static final long serialVersionUID = 3125030585596655805L;
	private String url;
	private String version;
	private String log;

	/**
	 * Takes the last '/' and returns everything after it when the slash index is below length - 6,
	 * meaning six or more characters follow it. For "d/app.apk" the slash is at 1, 1 < 3, so the
	 * result is "app.apk". For "d/a.apk" the check is 1 < 1, which fails, so the result is null.
	 * The url must be set first, or the call throws NullPointerException.
	 */
	public String getName() {
		if (this.url.lastIndexOf('/') > -1 && this.url.lastIndexOf('/') < this.url.length() - 6) {
			return this.url.substring(this.url.lastIndexOf('/') + 1, this.url.length());
		} else {
			return null;
		}
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getLog() {
		return log;
	}

	public void setLog(String log) {
		this.log = log;
	}

}
