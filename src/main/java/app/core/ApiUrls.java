/*
 * Holds the service endpoint URLs, each the base path joined with one route. As interface fields
 * they are computed once, when the interface is first used, and keep those values afterwards.
 */
package app.core;

public interface ApiUrls {

    /**
     * Reads Global.getSettings(), so Global.initialize must have run first; a later change to
     * serverUrl is not reflected here.
     */
    String baseUrl = Global.getSettings().serverUrl + "/roadtrans-webservice/api/";

    String loginUrl = baseUrl + "code/login";
    String baseCodeUrl = baseUrl + "code/getBaseCode";
    String loginUserInfoUrl = baseUrl + "code/getLoginUserInfo";
    String userInfoUrl = baseUrl + "code/getUserInfo";
    String resetPasswordUrl = baseUrl + "code/resetPassWord";
    String findUsernameUrl = baseUrl + "code/findUsername";
    String uploadImageUrl = baseUrl + "code/uploadImage";
    String userRegisterUrl = baseUrl + "code/userRegister";
    String vesselExistUrl = buildVesselExistUrl();
    String getVercodeUrl = baseUrl + "alimsg/getVercode";
    String checkVercodeUrl = baseUrl + "alimsg/checkVercode";
    String accountCancellationUrl = baseUrl + "code/accountCancellation";
    private static String buildVesselExistUrl() {

        String vesselUrl = baseUrl + "alimsg/sendMsg";

         vesselUrl = baseUrl + "code/IsVesselExist";

        return vesselUrl;
    }


}
