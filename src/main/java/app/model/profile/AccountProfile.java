/*
 * Holds one account's profile as seven parts: basic, company, security, permission and extra info,
 * plus lists of users and images. It carries the profile between Android components as a
 * Parcelable. The no-argument constructor gives every part an empty instance, so callers can fill
 * fields without null checks. The Parcel constructor rebuilds the parts in exactly the order
 * writeToParcel wrote them. Nested parts are parcelled through their own classes, so each of those
 * must also keep its write and read order in step.
 */
package app.model.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AccountProfile implements Parcelable {
    public SecurityInfo securityInfo;
    public Permissions permissions;
    public List<ImageInfo> images;
    public ExtraInfo extraInfo;
    public List<UserProfile> users;
    public CompanyInfo companyInfo;
    public BasicInfo basicInfo;

    public AccountProfile() {
        basicInfo = new BasicInfo();
        companyInfo = new CompanyInfo();
        securityInfo = new SecurityInfo();
        permissions = new Permissions();
        users = new ArrayList<>();
        images = new ArrayList<>();
        extraInfo = new ExtraInfo();
    }

    public SecurityInfo getSecurityInfo() {
        return securityInfo;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    /**
     * Returns the live list, so elements added through it change this profile and what is later
     * parcelled.
     */
    public List<UserProfile> getUsers() {
        return users;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These seven writes and the seven reads in the Parcel constructor must stay in the same
        // order; swapping two lines makes each read consume another part's data.
        dest.writeParcelable(basicInfo, flags);
        dest.writeParcelable(companyInfo, flags);
        dest.writeParcelable(securityInfo, flags);
        dest.writeParcelable(permissions, flags);
        // A null list is written as a null marker, and createTypedArrayList then returns null
        // rather than an empty list.
        dest.writeTypedList(users);
        dest.writeTypedList(images);
        dest.writeParcelable(extraInfo, flags);
    }

    /**
     * Replaces the list reference; a null passed here is parcelled as a null list and comes back
     * as null.
     */
    public void setUsers(List<UserProfile> users) {
        this.users = users;
    }

    public AccountProfile(Parcel in) {
        basicInfo = in.readParcelable(BasicInfo.class.getClassLoader());
        companyInfo = in.readParcelable(CompanyInfo.class.getClassLoader());
        securityInfo = in.readParcelable(SecurityInfo.class.getClassLoader());
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        users = in.createTypedArrayList(UserProfile.CREATOR);
        images = in.createTypedArrayList(ImageInfo.CREATOR);
        extraInfo = in.readParcelable(ExtraInfo.class.getClassLoader());
    }

    public static final Creator<AccountProfile> CREATOR = new Creator<AccountProfile>() {
        @Override
        public AccountProfile createFromParcel(Parcel in) {
            return new AccountProfile(in);
        }

        @Override
        public AccountProfile[] newArray(int size) {
            return new AccountProfile[size];
        }
    };
}
