package com.jalneria.secol.model;

/**
 * Answer of VerifyPassword: the initial password, given as MD5 when PasswordType is "Md5".
 */
public class VerifyPasswordBean extends BaseBean {

    private String InitPassword;
    /**
     * Tells the form of the initial password. "Md5" means it is an MD5 digest.
     */
    private String PasswordType;
    private String Md5Password;

    public String getInitPassword() {
        return InitPassword;
    }

    public String getPasswordType() {
        return PasswordType;
    }

    public String getMd5Password() {
        return Md5Password;
    }
}
