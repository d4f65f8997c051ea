/*
 * Plain holder for one dialled-number record with ten string fields, filled through the
 * ten-argument constructor or the setters. It can cross component boundaries as a Parcelable, but
 * only numberId, number and status go into the parcel. A CallnumInfo rebuilt by CREATOR therefore
 * has only those three values set, and its other seven fields are null.
 */
package talvimex.sip.models;

import android.os.Parcel;
import android.os.Parcelable;

public class CallnumInfo implements Parcelable{

	private String numberId;
	private String number;
	private String status;
	private String callresult;
	private String start;
	private String end;
	private String called;
	private String calltime;
	private String cp_name;
	private String cp_remark;

	public String getCp_name() {
		return cp_name;
	}
	public void setCp_name(String cp_name) {
		this.cp_name = cp_name;
	}
	public String getCp_remark() {
		return cp_remark;
	}
	public void setCp_remark(String cp_remark) {
		this.cp_remark = cp_remark;
	}

	public String getCalltime() {
		return calltime;
	}
	public void setCalltime(String calltime) {
		this.calltime = calltime;
	}
	public String getStart() {
		return start;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public String getEnd() {
		return end;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public String getCalled() {
		return called;
	}
	public void setCalled(String called) {
		this.called = called;
	}
	public String getCallresult() {
		return callresult;
	}
	public void setCallresult(String callresult) {
		this.callresult = callresult;
	}
	/**
	 * The no-argument constructor leaves every field null; CREATOR uses it and then fills the
	 * three parcelled fields directly.
	 */
	public CallnumInfo(){

	}

	/**
	 * Arguments are taken in field declaration order, so calls must keep that order because every
	 * parameter is a String and a swap would still compile.
	 */
	public CallnumInfo(String numberId, String number, String status, String callresult, String start,
					   String end, String called, String calltime, String cp_name, String cp_remark) {
		super();
		this.numberId = numberId;
		this.number = number;
		this.status = status;
		this.callresult = callresult;
		this.start = start;
		this.end = end;
		this.called = called;
		this.calltime = calltime;
		this.cp_name = cp_name;
		this.cp_remark = cp_remark;
	}

	public String getNumberId() {
		return numberId;
	}
	public void setNumberId(String numberId) {
		this.numberId = numberId;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Writes numberId, number and status in that order; createFromParcel reads them back in the
	 * same order, so a field added here needs a matching read at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(numberId);
		dest.writeString(number);
		dest.writeString(status);
	}
	/**
	 * Parcel reader paired with writeToParcel; each readString call consumes the next string
	 * written there.
	 */
	public static final Creator<CallnumInfo> CREATOR = new Creator<CallnumInfo>() {
		@Override
		public CallnumInfo createFromParcel(Parcel in) {
			CallnumInfo info = new CallnumInfo();
			info.numberId = in.readString();
			info.number = in.readString();
			info.status = in.readString();
			return info;
		}
		@Override
		public CallnumInfo[] newArray(int size) {
			// Creates an array of the requested size with every slot null.
			return new CallnumInfo[size];
		}
	};
}
