/*
 * Holds the logged-in user's profile in one shared instance, read through static getters and
 * changed through instance setters. sessionKey alone is a static field, so it is shared by every
 * UserSession, and both the constructor and resetAll write it. Several fields are read back under
 * more than one name. A few setters that other methods call have empty bodies, so what they
 * receive is not stored.
 */
package app.core;

public class UserSession {
    /**
     * Built when the class loads; the constructor runs resetAll, which sets most fields to their
     * defaults and clears sessionKey.
     */
    public static UserSession instance = new UserSession();

    public boolean loggedIn = false;
    public String account = null;
    public String userId = null;
    public String nickname = null;
    public String email = null;
    public String phone = null;
    public String address = null;
    public String companyName = null;
    // 账号是否已认证
    public boolean verified = false;
    // 账号类型
    public int userType = 0;
    // 市级code
    public String city = null;
    // 省级code
    public String province = null;
    // 身份证号码
    public String idCard = null;
    // 税号
    public String taxNumber = null;

    public String bankAccount = null;
    public String bankName = null;

    public String contact = null;
    public String backupPhone = null;

    public String avatarUrl = null;
    public String bio = null;
    public String authToken = null;
    /**
     * Static, unlike the other fields, so setSessionKey writes it from any instance.
     */
    public static String sessionKey = null;

    /**
     * Arguments do not land in the fields their names suggest. contact goes to contact,
     * backupPhone to avatarUrl, siteId to sessionKey and errMsg to backupPhone. ustatus goes to
     * reservedStringD, which stores nothing.
     */
    public static void saveUserInfo(String contact, String backupPhone, String ustatus, String siteId, String errMsg) {
        instance.setContact(contact);
        instance.setAvatarUrl(backupPhone);
        instance.reservedStringD(ustatus);
        instance.setSessionKey(siteId);
        instance.setBackupPhone(errMsg);
    }

    /**
     * Resets the shared instance in place, so references obtained from getInstance stay valid and
     * see the cleared values.
     */
    public static void clearSession() {
        instance.resetAll();
    }

    /**
     * updateSessionKey and replaceSessionKey do the same thing: both overwrite the static key.
     */
    public static void updateSessionKey(String key) {
        instance.setSessionKey(key);
    }

    public static void replaceSessionKey(String key) {
        instance.setSessionKey(key);
    }

    public static void updateAvatarUrl(String url) {
        instance.setAvatarUrl(url);
    }

    public static String getAuthToken() {
        return instance.authToken;
    }

    /**
     * Reads the static field directly, so no instance is involved.
     */
    public static String getSessionKey() {
        return sessionKey;
    }

    public static String getUserId() {
        return instance.userId;
    }

    public static String getAccount() {
        return instance.account;
    }

    public static String getNickname() {
        return instance.nickname;
    }

    public static String getEmail() {
        return instance.email;
    }

    public static String getPhone() {
        return instance.phone;
    }

    public static String getAddress() {
        return instance.address;
    }

    public static String getCompanyName() {
        return instance.companyName;
    }

    public static boolean isVerified() {
        return instance.verified;
    }

    /** 主账户（is_manager 为 "1"），同 {@link #isVerified()} */
    public static boolean isMainAccount() {
        return isVerified();
    }

    public static int getUserType() {
        return instance.userType;
    }

    public static String getCity() {
        return instance.city;
    }

    public static String getProvince() {
        return instance.province;
    }

    public static String getIdCard() {
        return instance.idCard;
    }

    public static String getTaxNumber() {
        return instance.taxNumber;
    }

    public static String getBankAccount() {
        return instance.bankAccount;
    }

    public static String getBankName() {
        return instance.bankName;
    }

    public static String getContact() {
        return instance.contact;
    }

    public static String getBackupPhone() {
        return instance.backupPhone;
    }

    public static String getAvatarUrl() {
        return instance.avatarUrl;
    }

    public static String getBio() {
        return instance.bio;
    }

    public static boolean isLoggedIn() {
        return instance.loggedIn;
    }

    /**
     * Returns the same object the static helpers use, for callers that need the instance setters.
     */
    public static UserSession getInstance() {
        return instance;
    }

    /**
     * Because sessionKey is static, creating any UserSession clears the key for all of them.
     */
    public UserSession() {
        resetAll();
    }

    public synchronized void setAccount(String account) {
        this.account = account;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public synchronized void setEmail(String email) {
        this.email = email;
    }

    public synchronized void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * setAddress, setBankName, setContact, setBackupPhone and setAvatarUrl are not synchronized,
     * unlike most other setters.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * The value goes into the static field, so it is shared rather than kept per instance.
     */
    public void setSessionKey(String key) {
        sessionKey = key;
    }

    public synchronized void setVerified(boolean verified) {
        this.verified = verified;
    }
    
    /**
     * Empty body, so whatever is passed is dropped, and resetAll's call here changes nothing.
     */
    public synchronized void reservedStringC(String param) {
    }

    public synchronized void reservedIntA(int param) {
    }

    public synchronized void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public synchronized void reservedStringA(String param) {
    }

    public synchronized void setUserType(int userType) {
        this.userType = userType;
    }

    public synchronized void setCity(String city) {
        this.city = city;
    }

    public synchronized void reservedStringB(String param) {
    }
    
    public synchronized void setProvince(String province) {
        this.province = province;
    }

    public synchronized void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public synchronized void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public synchronized void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    /**
     * Empty body, so the ustatus value that saveUserInfo passes in is discarded.
     */
    public void reservedStringD(String param) {
    }

    public void setBackupPhone(String backupPhone) {
        this.backupPhone = backupPhone;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public synchronized void setBio(String bio) {
        this.bio = bio;
    }

    public synchronized void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public synchronized void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * final, so a subclass cannot change what the constructor runs. It resets 22 fields, including
     * the static sessionKey, to null, false or 0 through their setters, and calls the five
     * reserved setters, which change nothing. mtType, jurisdiction, vehicleNo and yckEnabled are
     * not touched, so clearSession leaves them as they were.
     */
    public final void resetAll() {
        setLoggedIn(false);
        setAccount(null);
        setUserId(null);
        setNickname(null);
        setEmail(null);
        setPhone(null);
        setAddress(null);
        setSessionKey(null);
        setVerified(false);
        setCompanyName(null);
        setUserType(0);
        setCity(null);
        setProvince(null);
        setIdCard(null);
        setTaxNumber(null);
        setBankAccount(null);
        setBankName(null);
        setContact(null);
        setBackupPhone(null);
        setAvatarUrl(null);
        setBio(null);
        setAuthToken(null);
        reservedStringA(null);
        reservedStringB(null);
        reservedStringC(null);
        reservedStringD(null);
        reservedIntA(0);
    }

    // ===== 子账号（SubAccountHelper / UserInfo）使用的名称 =====

    // 码头人员类型
    public int mtType = 0;
    // 辖区，为空时需先做司机认证
    public String jurisdiction = null;
    // 绑定的车牌号，为空时表示未绑定车辆
    public String vehicleNo = null;
    // 是否开通预存款
    public boolean yckEnabled = false;

    public synchronized void setMtType(int mtType) {
        this.mtType = mtType;
    }

    public synchronized void setJurisdiction(String jurisdiction) {
        this.jurisdiction = jurisdiction;
    }

    public synchronized void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public synchronized void setYckEnabled(boolean yckEnabled) {
        this.yckEnabled = yckEnabled;
    }

    public static int getMtType() {
        return instance.mtType;
    }

    public static String getJurisdiction() {
        return instance.jurisdiction;
    }

    public static String getVehicleNo() {
        return instance.vehicleNo;
    }

    public static boolean isYckEnabled() {
        return instance.yckEnabled;
    }

    /** 登录账号，同 {@link #getAccount()} */
    public static String getUsername() {
        // getUsername, getCurrentUser and getSubAccount all return the same account field.
        return getAccount();
    }

    /** 登录账号，同 {@link #getAccount()} */
    public static String getCurrentUser() {
        return getAccount();
    }

    /** 登录账号，同 {@link #getAccount()} */
    public static String getSubAccount() {
        return getAccount();
    }

    /** 单位编码，同 {@link #getUserId()} */
    public static String getUserCode() {
        // getUserCode, getAccountId, getFleetCode and getDriverCode all return userId, whatever
        // role the user has.
        return getUserId();
    }

    /** 单位编码，同 {@link #getUserId()} */
    public static String getAccountId() {
        return getUserId();
    }

    /** 车队编码（单位类型5），同 {@link #getUserId()} */
    public static String getFleetCode() {
        return getUserId();
    }

    /** 司机编码（单位类型4），同 {@link #getUserId()} */
    public static String getDriverCode() {
        return getUserId();
    }

    /** 角色（4 司机，5 车队），同 {@link #getUserType()} */
    public static int getRoleId() {
        // getRoleId, getAccountType and getUnitType all return userType unchanged; no mapping
        // between role numbers is done.
        return getUserType();
    }

    /** 同 {@link #getUserType()} */
    public static int getAccountType() {
        return getUserType();
    }

    /** 同 {@link #getUserType()} */
    public static int getUnitType() {
        return getUserType();
    }

    // ===== 按登录用户信息（UserInfoRequest）取值的名称 =====

    /** 单位编码（comp_code），同 {@link #getUserId()} */
    public static String getCompanyCode() {
        // Reads the field directly rather than through getUserId, with the same value.
        return instance.userId;
    }

    /** 单位编码（comp_code），同 {@link #getUserId()} */
    public static String getId() {
        return instance.userId;
    }

    /** 单位名称（comp_name），同 {@link #getNickname()} */
    public static String getCompany() {
        // Returns nickname, so the company name here is whatever was stored as nickname, not
        // companyName.
        return instance.nickname;
    }

    /** 登录账号，同 {@link #getAccount()} */
    public static String getUserName() {
        return instance.account;
    }

    /** 短驳标识（drayage_flag），同 {@link #getAuthToken()} */
    public static String getDrayageFlag() {
        // Returns authToken, so setAuthToken is the setter that supplies this flag.
        return instance.authToken;
    }

    /** 所属港口城市名称（name_cityport），同 {@link #getIdCard()} */
    public static String getRegion() {
        // getRegion and getIdentityDocumentNumber both return idCard, so a value set for one is
        // read back by the other.
        return instance.idCard;
    }

    /** 身份证号码，同 {@link #getIdCard()} */
    public static String getIdentityDocumentNumber() {
        return instance.idCard;
    }
}
