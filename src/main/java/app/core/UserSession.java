package app.core;

public class UserSession {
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
    public static String sessionKey = null;

    public static void saveUserInfo(String contact, String backupPhone, String ustatus, String siteId, String errMsg) {
        instance.setContact(contact);
        instance.setAvatarUrl(backupPhone);
        instance.reservedStringD(ustatus);
        instance.setSessionKey(siteId);
        instance.setBackupPhone(errMsg);
    }

    public static void clearSession() {
        instance.resetAll();
    }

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

    public static UserSession getInstance() {
        return instance;
    }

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

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSessionKey(String key) {
        sessionKey = key;
    }

    public synchronized void setVerified(boolean verified) {
        this.verified = verified;
    }
    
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
}
