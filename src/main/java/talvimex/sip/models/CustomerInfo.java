/*
 * Mutable record of one customer contact held as 34 string fields, with no checks or conversion on
 * any of them. Most accessors follow the get_c_x / set_c_x pattern built from the field name. The
 * last four fields use different names: get_isdel and set_isdel, getShareGroupName, getSharegroup
 * and getVisit_time. toString writes every field, in declaration order, into one labelled line.
 */
package talvimex.sip.models;

public class CustomerInfo {

	private String c_actname;  //活动名称
	private String c_acttime;  //活动时间
	private String c_addr;  //地址
	private String c_area;  //区域
	/**
	 * Like the other fields without a note, it is stored exactly as set, and nothing here reads or
	 * parses its contents.
	 */
	private String c_call;
	private String c_class;  //行业种类
	private String c_coname;
	private String c_cosimple;
	private String c_county; //市县
	private String c_deptid; //分组id
	private String c_elsephone; //其他电话
	private String c_email; //email
	private String c_fax;   //传真
	private String c_id; 
	private String c_insert_type;
	private String c_interval_info;
	private String c_lastcontacttime;
	private String c_level;
	private String c_msn;  
	private String c_name;     //联系人名称
	private String c_phone;     //手机电话
	private String c_postalcode;
	private String c_province;
	private String c_qq;
	private String c_remark;
	private String c_sex;
	private String c_shareid;
	private String c_source;
	private String c_url;
	private String c_userid;
	/**
	 * The leading underscore is part of the field name; the accessors are get_isdel and set_isdel,
	 * not a get_c_ pair.
	 */
	private String _isdel;
	/**
	 * shareGroupName and sharegroup are separate fields with their own accessors, and setting one
	 * does not change the other.
	 */
	private String shareGroupName;
	private String sharegroup;



	/**
	 * Unlike the c_ fields, this uses a getVisit_time/setVisit_time accessor pair.
	 */
	private String visit_time;

	/**
	 * Each get_c_x returns the field as stored, and a field never set returns null.
	 */
	public String get_c_actname() {
		return c_actname;
	}

	/**
	 * Setter parameters carry a leading underscore, so they do not shadow the field, and the plain
	 * assignment needs no this. qualifier.
	 */
	public void set_c_actname(String _c_actname) {
		c_actname = _c_actname;
	}

	public String get_c_acttime() {
		return c_acttime;
	}

	public void set_c_acttime(String _c_acttime) {
		c_acttime = _c_acttime;
	}

	public String get_c_addr() {
		return c_addr;
	}

	public void set_c_addr(String _c_addr) {
		c_addr = _c_addr;
	}

	public String get_c_area() {
		return c_area;
	}

	public void set_c_area(String _c_area) {
		c_area = _c_area;
	}

	public String get_c_call() {
		return c_call;
	}

	public void set_c_call(String _c_call) {
		c_call = _c_call;
	}

	public String get_c_class() {
		return c_class;
	}

	public void set_c_class(String _c_class) {
		c_class = _c_class;
	}

	public String get_c_coname() {
		return c_coname;
	}

	public void set_c_coname(String _c_coname) {
		c_coname = _c_coname;
	}

	public String get_c_cosimple() {
		return c_cosimple;
	}

	public void set_c_cosimple(String _c_cosimple) {
		c_cosimple = _c_cosimple;
	}

	public String get_c_county() {
		return c_county;
	}

	public void set_c_county(String _c_county) {
		c_county = _c_county;
	}

	public String get_c_deptid() {
		return c_deptid;
	}

	public void set_c_deptid(String _c_deptid) {
		c_deptid = _c_deptid;
	}

	public String get_c_elsephone() {
		return c_elsephone;
	}

	public void set_c_elsephone(String _c_elsephone) {
		c_elsephone = _c_elsephone;
	}

	public String get_c_email() {
		return c_email;
	}

	public void set_c_email(String _c_email) {
		c_email = _c_email;
	}

	public String get_c_fax() {
		return c_fax;
	}

	public void set_c_fax(String _c_fax) {
		c_fax = _c_fax;
	}

	public String get_c_id() {
		return c_id;
	}

	/**
	 * c_id is one more string field here; nothing in this class enforces uniqueness or a non-null
	 * value.
	 */
	public void set_c_id(String _c_id) {
		c_id = _c_id;
	}

	public String get_c_insert_type() {
		return c_insert_type;
	}

	public void set_c_insert_type(String _c_insert_type) {
		c_insert_type = _c_insert_type;
	}

	public String get_c_interval_info() {
		return c_interval_info;
	}

	public void set_c_interval_info(String _c_interval_info) {
		c_interval_info = _c_interval_info;
	}

	public String get_c_lastcontacttime() {
		return c_lastcontacttime;
	}

	public void set_c_lastcontacttime(String _c_lastcontacttime) {
		c_lastcontacttime = _c_lastcontacttime;
	}

	public String get_c_level() {
		return c_level;
	}

	public void set_c_level(String _c_level) {
		c_level = _c_level;
	}

	public String get_c_msn() {
		return c_msn;
	}

	public void set_c_msn(String _c_msn) {
		c_msn = _c_msn;
	}

	public String get_c_name() {
		return c_name;
	}

	public void set_c_name(String _c_name) {
		c_name = _c_name;
	}

	public String get_c_phone() {
		return c_phone;
	}

	public void set_c_phone(String _c_phone) {
		c_phone = _c_phone;
	}

	public String get_c_postalcode() {
		return c_postalcode;
	}

	public void set_c_postalcode(String _c_postalcode) {
		c_postalcode = _c_postalcode;
	}

	public String get_c_province() {
		return c_province;
	}

	public void set_c_province(String _c_province) {
		c_province = _c_province;
	}

	public String get_c_qq() {
		return c_qq;
	}

	public void set_c_qq(String _c_qq) {
		c_qq = _c_qq;
	}

	public String get_c_remark() {
		return c_remark;
	}

	public void set_c_remark(String _c_remark) {
		c_remark = _c_remark;
	}

	public String get_c_sex() {
		return c_sex;
	}

	public void set_c_sex(String _c_sex) {
		c_sex = _c_sex;
	}

	public String get_c_shareid() {
		return c_shareid;
	}

	public void set_c_shareid(String _c_shareid) {
		c_shareid = _c_shareid;
	}

	public String get_c_source() {
		return c_source;
	}

	public void set_c_source(String _c_source) {
		c_source = _c_source;
	}

	public String get_c_url() {
		return c_url;
	}

	public void set_c_url(String _c_url) {
		c_url = _c_url;
	}

	public String get_c_userid() {
		return c_userid;
	}

	public void set_c_userid(String _c_userid) {
		c_userid = _c_userid;
	}

	public String get_isdel() {
		return _isdel;
	}

	/**
	 * Here the parameter has the same name as the field, so this. is required; without it the
	 * assignment would only change the parameter.
	 */
	public void set_isdel(String _isdel) {
		this._isdel = _isdel;
	}

	public String getShareGroupName() {
		return shareGroupName;
	}

	public void setShareGroupName(String shareGroupName) {
		this.shareGroupName = shareGroupName;
	}

	public String getSharegroup() {
		return sharegroup;
	}

	public void setSharegroup(String sharegroup) {
		this.sharegroup = sharegroup;
	}

	public String getVisit_time() {
		return visit_time;
	}

	public void setVisit_time(String visit_time) {
		this.visit_time = visit_time;
	}

	/**
	 * Intended for logging and debugging, it formats all 34 fields.
	 */
	@Override
	public String toString() {
		// The format has 34 %s placeholders, matched one to one with the 34 arguments in field
		// order. Adding a field means adding a placeholder and an argument at the same position,
		// or every later label gets the wrong value. Unset fields print as null. Labels are joined
		// across the concatenated pieces with a comma and no space, for example
		// "_c_deptid:x,_c_elsephone:y".
		return String.format("_c_actname:%s, _c_acttime:%s, _c_addr:%s, _c_area:%s, _c_call:%s, _c_class:%s, _c_coname:%s, _c_cosimple:%s, _c_county:%s, _c_deptid:%s," +
						"_c_elsephone:%s, _c_email:%s, _c_fax:%s, _c_id:%s, _c_insert_type:%s, _c_interval_info:%s, _c_lastcontacttime:%s, _c_level:%s, _c_msn:%s, _c_name:%s," +
						"_c_phone:%s, _c_postalcode:%s, _c_province:%s, _c_qq:%s, _c_remark:%s, _c_sex:%s, _c_shareid:%s, _c_source:%s, _c_url:%s, _c_userid:%s, _isdel:%s," +
						"shareGroupName:%s, sharegroup:%s, visit_time:%s.", c_actname, c_acttime, c_addr, c_area, c_call, c_class, c_coname, c_cosimple, c_county, c_deptid,
						c_elsephone, c_email, c_fax, c_id, c_insert_type, c_interval_info, c_lastcontacttime, c_level, c_msn, c_name, c_phone, c_postalcode, c_province, c_qq,
						c_remark, c_sex, c_shareid, c_source, c_url, c_userid, _isdel, shareGroupName, sharegroup, visit_time);

	}
}
