// Stand-in for the app's back-end server, which is not part of this source: the login service
// (CommunityServerV3/AccountManage: registration checks, SMS codes, login, password, version) and
// the app-service endpoints about the user, the companies and the department groups.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Reply.obj;

final class AccountApi {

    private AccountApi() {
    }

    static void register(BackendServer s) {
        s.login("CommunitySecOLWhetherRegister.ashx", AccountApi::whetherRegister);
        s.login("CommunitySecOLUserInfoWhetherRegister.ashx", AccountApi::userInfoWhetherRegister);
        s.login("CommunitySecOLGetVerifyCode.ashx", AccountApi::getVerifyCode);
        s.login("CommunitySecOLVerifyCode.ashx", AccountApi::verifyCode);
        s.login("CommunitySecOLRegistration.ashx", AccountApi::registration);
        s.login("CommunitySecOLLogin.ashx", AccountApi::login);
        s.login("CommunitySecOLLoginSecond.ashx", AccountApi::login);
        s.login("CommunitySecOLLoginForCode.ashx", AccountApi::loginForCode);
        s.login("CommunitySecOLChangePasswordByPhone.ashx", AccountApi::changePasswordByPhone);
        s.login("CommunitySecOLGetVerifyPassword.ashx", AccountApi::getVerifyPassword);
        s.login("CommunitySecOLVerifyPassword.ashx", AccountApi::verifyPassword);
        s.login("CommunityCheckVersion.ashx", AccountApi::checkVersion);
        s.login("app.txt", AccountApi::platformInfo);

        s.app("UserInfoGet.ashx", AccountApi::userInfoGet);
        s.app("UserInfoUpdate.ashx", AccountApi::userInfoUpdate);
        s.app("UserDepartmentGroupList.ashx", AccountApi::userDepartmentGroupList);
        s.app("Company/CompanyInfoByCode.ashx", AccountApi::companyInfoByCode);
        s.app("Company/CompanyUserJoin.ashx", AccountApi::companyUserJoin);
        s.app("Company/CompanyAddByUser.ashx", AccountApi::createCompany);
        s.app("Company/CompanyBuyVIPInfo.ashx", AccountApi::companyBuyVipInfo);
        s.app("Banner/BannerList.ashx", AccountApi::bannerList);
    }

    // ------------------------------------------------------------------------------------------
    // Login service.

    private static String phone(Request r) {
        String phone = r.need("Phone");
        if (!phone.matches("1\\d{10}")) throw new Request.Failure("手机号格式不正确");
        return phone;
    }

    /** Code 1: the phone has no account yet; code 2: it has one. */
    static Map<String, Object> whetherRegister(Request r) {
        State.Account a = r.state.accountByPhone(phone(r));
        if (a != null && a.registered) return Reply.code(Reply.REGISTERED, "该手机号已注册");
        return Reply.ok("该手机号尚未注册");
    }

    /**
     * About a person a company added: code 1 when they have not joined the platform yet (they may
     * get a dynamic password), code 2 when they have left every company.
     */
    static Map<String, Object> userInfoWhetherRegister(Request r) {
        State.Account a = r.state.accountByPhone(phone(r));
        if (a == null) return Reply.fail("该手机号未被任何公司添加，请联系管理员");
        if (a.quit) return Reply.code(Reply.QUIT, "您已不在任何公司中，请联系管理员");
        if (a.memberships.isEmpty()) return Reply.fail("该手机号未被任何公司添加，请联系管理员");
        if (a.registered) return Reply.code(3, "该账号已加入平台，请直接登录");
        return Reply.ok("该账号尚未加入平台");
    }

    static Map<String, Object> getVerifyCode(Request r) {
        String phone = phone(r);
        r.state.newCode(phone, "CODE");
        return Reply.ok("验证码已发送，请注意查收");
    }

    static Map<String, Object> verifyCode(Request r) {
        String phone = phone(r);
        String error = r.state.checkCode(phone, "CODE", r.need("VerifyCode"));
        if (error != null) return Reply.fail(error);
        r.state.markVerified(phone);
        return Reply.ok("验证成功");
    }

    /** A phone that passed VerifyCode gets an account (or the account a company made for it). */
    static Map<String, Object> registration(Request r) {
        String phone = phone(r);
        String password = r.need("Password");
        State.Account a = r.state.accountByPhone(phone);
        if (a != null && a.registered) return Reply.fail("该手机号已注册，请直接登录");
        if (!r.state.takeVerified(phone)) return Reply.fail("请先验证手机号");
        if (a == null) {
            a = new State.Account();
            a.uIdentifyID = "U" + r.state.nextId();
            a.phone = phone;
            a.name = r.str("UserName");
            a.isFinish = "F";
            r.state.accounts.add(a);
        }
        a.passwordMd5 = password.toLowerCase();
        a.password = null;
        a.registered = true;
        return Reply.ok("注册成功", "UIdentifyID", a.uIdentifyID, "AIdentifyID", "A" + a.uIdentifyID,
                "AccountName", a.phone, "Phone", a.phone, "VersionInfo", versionInfo(r, r.q("Version")));
    }

    /** The app sends the MD5 of the password (a 32-character value as it is). */
    static Map<String, Object> login(Request r) {
        String phone = phone(r);
        String password = r.need("Password");
        State.Account a = r.state.accountByPhone(phone);
        if (a == null) return Reply.fail("该手机号尚未注册");
        if (a.passwordMd5 == null || !a.passwordMd5.equalsIgnoreCase(password)) return Reply.fail("密码错误，请重新输入");
        Map<String, Object> update = updateRequired(r);
        if (update != null) return update;
        a.registered = true;
        return loginAnswer(r, a, "登录成功");
    }

    static Map<String, Object> loginForCode(Request r) {
        String phone = phone(r);
        String code = r.need("VerifyCode");
        State.Account a = r.state.accountByPhone(phone);
        if (a == null || !a.registered) return Reply.fail("该手机号尚未注册");
        String error = r.state.checkCode(phone, "CODE", code);
        if (error != null) return Reply.fail(error);
        Map<String, Object> update = updateRequired(r);
        if (update != null) return update;
        return loginAnswer(r, a, "登录成功");
    }

    /** A login makes a fresh session; the one before it stops working (code -101). */
    private static Map<String, Object> loginAnswer(Request r, State.Account a, String message) {
        a.sessionID = UUID.randomUUID().toString().replace("-", "");
        State.LocationConfig lc = r.state.locationConfig;
        return Reply.ok(message,
                "SessionID", a.sessionID,
                "UserInfo", obj("UIdentifyID", a.uIdentifyID, "Name", Reply.nz(a.name), "Phone", a.phone,
                        "IsFinish", Reply.nz(a.isFinish)),
                "AccountInfo", obj("AccountName", a.phone, "Phone", a.phone, "Md5Password", a.passwordMd5),
                "UrlAddrInfo", obj("ServerAddr", r.baseUrl, "UploadServerAddr", r.baseUrl),
                "LocationInfo", obj("Intervals", lc.intervals,
                        "EffectiveDistance", lc.effectiveDistance,
                        "LocationUploadTrackCorrectionIntervals", lc.uploadTrackIntervals,
                        "LocationCollectTrackCorrectionIntervals", lc.collectTrackIntervals,
                        "RangeEffectiveDistance", lc.rangeEffectiveDistance,
                        "UpdateIntervals", lc.updateIntervals,
                        "LocationLocusIntervals", lc.locusIntervals),
                "VersionInfo", versionInfo(r, r.q("Version")));
    }

    /** Code -302 when the app's version is below the lowest one that may still log in. */
    private static Map<String, Object> updateRequired(Request r) {
        String version = r.q("Version");
        State.AppVersion v = r.state.appVersion;
        if (version != null && !version.isEmpty() && Reply.compareVersions(version, v.minVersion) < 0) {
            return Reply.code(Reply.UPDATE_REQUIRED, "当前版本过低，请更新到最新版本", "VersionInfo", versionInfo(r, version));
        }
        return null;
    }

    /** The newest version; a LinkAddr without a host is served by this server. */
    static Map<String, Object> versionInfo(Request r, String clientVersion) {
        State.AppVersion v = r.state.appVersion;
        String link = Reply.nz(v.linkAddr);
        if (!link.isEmpty() && !link.contains("://")) link = r.baseUrl + link;
        boolean belowMin = clientVersion != null && !clientVersion.isEmpty()
                && Reply.compareVersions(clientVersion, v.minVersion) < 0;
        return obj("AppVersion", v.latestVersion, "ForceUpdateFlag", belowMin ? 1 : v.forceUpdateFlag,
                "VersionTip", v.versionTip, "LinkAddr", link, "JumpType", v.jumpType, "UseTipFlag", 1);
    }

    static Map<String, Object> changePasswordByPhone(Request r) {
        String phone = phone(r);
        String newPassword = r.need("NewPassword");
        State.Account a = r.state.accountByPhone(phone);
        if (a == null || !a.registered) return Reply.fail("该手机号尚未注册");
        String code = r.q("VerifyCode");
        if (code != null && !code.isEmpty()) {
            String error = r.state.checkCode(phone, "CODE", code);
            if (error != null) return Reply.fail(error);
        } else if (!r.state.takeVerified(phone)) {
            // The app verifies the code in the step before (VerifyCode) and does not send it again.
            return Reply.fail("验证码已失效，请重新验证手机号");
        }
        a.passwordMd5 = newPassword.toLowerCase();
        a.password = null;
        return Reply.ok("密码修改成功，请重新登录");
    }

    static Map<String, Object> getVerifyPassword(Request r) {
        String phone = phone(r);
        State.Account a = r.state.accountByPhone(phone);
        if (a == null || a.memberships.isEmpty()) return Reply.fail("该手机号未被任何公司添加，请联系管理员");
        r.state.newCode(phone, "PASSWORD");
        return Reply.ok("动态密码已发送，请注意查收");
    }

    /** A right dynamic password gives the account's initial password to log in with. */
    static Map<String, Object> verifyPassword(Request r) {
        String phone = phone(r);
        State.Account a = r.state.accountByPhone(phone);
        if (a == null) return Reply.fail("该手机号未被任何公司添加，请联系管理员");
        String error = r.state.checkCode(phone, "PASSWORD", r.need("VerifyCode"));
        if (error != null) return Reply.fail(error);
        return Reply.ok("验证成功", "InitPassword", Reply.nz(a.password), "PasswordType", "Md5",
                "Md5Password", a.passwordMd5);
    }

    /** Code -302 with the new version when the app is older than the latest one. */
    static Map<String, Object> checkVersion(Request r) {
        String version = r.q("Version");
        State.AppVersion v = r.state.appVersion;
        if (version != null && !version.isEmpty() && Reply.compareVersions(version, v.latestVersion) < 0) {
            return Reply.code(Reply.UPDATE_REQUIRED, "发现新版本" + v.latestVersion, "VersionInfo", versionInfo(r, version));
        }
        return Reply.ok("已是最新版本", "VersionInfo", versionInfo(r, version));
    }

    static Map<String, Object> platformInfo(Request r) {
        return Reply.ok("", "Platforms", r.state.platform.platforms, "Close", r.state.platform.close);
    }

    // ------------------------------------------------------------------------------------------
    // App service: the user, companies and groups.

    private static Map<String, Object> userInfo(State.Account a) {
        return obj("UIdentifyID", a.uIdentifyID, "Name", Reply.nz(a.name), "Sex", Reply.nz(a.sex), "Img", "",
                "ThumbImg", "", "IdentityNo", Reply.nz(a.identityNo), "IsFinish", Reply.nz(a.isFinish),
                "Phone", a.phone, "Contact", a.phone);
    }

    static Map<String, Object> organization(State state, State.Membership m) {
        State.Company c = state.company(m.oIdentifyID);
        State.Department d = state.department(m.departmentSpecID);
        return obj("DepartmentSpecID", m.departmentSpecID, "DepartmentSpecName", d == null ? "" : d.name,
                "CustomGroupSpecID", 0, "CustomGroupSpecName", "",
                "RoleSpecKey", m.roleSpecKey, "RoleSpecName", Reply.roleName(m.roleSpecKey),
                "OrganizationEnableTrackCorrection", c.enableTrackCorrection, "OIdentifyID", c.oIdentifyID,
                "OrganizationType", c.organizationType, "OrganizationName", c.name,
                "OrganizationCode", c.organizationCode, "MemberNo", Reply.nz(m.memberNo), "WorkRank", "");
    }

    /** The user and the companies they are in; code 4 when they are in none. */
    static Map<String, Object> userInfoGet(Request r) {
        State.Account a = r.account;
        List<Object> orgs = new ArrayList<>();
        for (State.Membership m : a.memberships) orgs.add(organization(r.state, m));
        if (orgs.isEmpty()) {
            String message = a.quit ? "您已不在任何公司中，请联系管理员" : "您还未加入任何公司，请联系管理员";
            return Reply.code(Reply.NOT_JOINED, message, "UserInfo", userInfo(a), "OrganizationList", orgs);
        }
        return Reply.ok("", "UserInfo", userInfo(a), "OrganizationList", orgs);
    }

    /** The profile page (完善资料): real name, ID number and the uploaded ID photos. */
    static Map<String, Object> userInfoUpdate(Request r) {
        String name = r.need("UserName");
        String identityNo = r.need("IdentityNo");
        List<State.Annex> files = Reply.parseFiles(r, r.f("IdentityFileList"));
        State.Account a = r.account;
        a.name = name;
        a.identityNo = identityNo;
        if (!files.isEmpty()) a.identityFiles = files;
        a.isFinish = "T";
        return Reply.ok("资料提交成功");
    }

    /** The department groups of the user in the company the request names (OIdentifyID). */
    static Map<String, Object> userDepartmentGroupList(Request r) {
        State.Membership m = r.needCompany();
        List<Object> list = new ArrayList<>();
        for (State.GroupRole gr : m.groups) {
            State.Group g = r.state.group(gr.departmentGroupID);
            State.Project p = r.state.project(g.projectID);
            list.add(obj("ProjectID", p.projectID, "ProjectName", p.name, "ProjectType", p.projectType,
                    "DepartmentGroupID", g.departmentGroupID, "DepartmentGroupName", g.name,
                    "RoleSpecKey", gr.roleSpecKey, "RoleSpecName", Reply.roleName(gr.roleSpecKey)));
        }
        return Reply.ok("", "DepartmentGroupList", list);
    }

    static Map<String, Object> companyInfoByCode(Request r) {
        State.Company c = r.state.companyByCode(r.need("OrganizationCode"));
        if (c == null) return Reply.fail("未找到该公司，请确认公司编码");
        return Reply.ok(c.name);
    }

    /** Joining a company by its code: the user becomes a member of its first group. */
    static Map<String, Object> companyUserJoin(Request r) {
        State.Company c = r.state.companyByCode(r.need("OrganizationCode"));
        if (c == null) return Reply.fail("未找到该公司，请确认公司编码");
        State.Account a = r.account;
        if (r.state.membership(a, c.oIdentifyID) != null) return Reply.fail("您已加入该公司");
        String userName = r.str("UserName");
        if (!userName.isEmpty() && (a.name == null || a.name.isEmpty())) a.name = userName;
        State.Membership m = new State.Membership();
        m.oIdentifyID = c.oIdentifyID;
        m.roleSpecKey = "MEMBER";
        m.memberNo = String.valueOf(r.state.nextId());
        for (State.Department d : r.state.departments) {
            if (d.oIdentifyID.equals(c.oIdentifyID)) {
                m.departmentSpecID = d.departmentSpecID;
                break;
            }
        }
        for (State.Group g : r.state.groups) {
            if (c.oIdentifyID.equals(r.state.companyOfGroup(g.departmentGroupID))) {
                State.GroupRole gr = new State.GroupRole();
                gr.departmentGroupID = g.departmentGroupID;
                gr.roleSpecKey = "MEMBER";
                m.groups.add(gr);
                break;
            }
        }
        a.memberships.add(m);
        a.quit = false;
        return Reply.ok("加入成功", "UserInfo", userInfo(a), "OrganizationInfo", organization(r.state, m));
    }

    /** A user makes a company: it gets a department, a project and a group, and the user manages it. */
    static Map<String, Object> createCompany(Request r) {
        String name = r.need("Name");
        for (State.Company c : r.state.companies) {
            if (c.name.equals(name)) return Reply.fail("该公司名称已存在");
        }
        State state = r.state;
        State.Company c = new State.Company();
        c.oIdentifyID = "ORG-" + state.nextId();
        c.name = name;
        c.shortName = r.str("ShortName").isEmpty() ? name : r.str("ShortName");
        c.organizationCode = "C" + state.nextId();
        c.organizationType = "SECURITY";
        c.enableTrackCorrection = "F";
        c.isVip = "F";
        c.vipDeadline = "";
        c.logo = r.str("Logo");
        c.address = r.str("Address");
        c.contactNumber = r.str("ContactNumber");
        state.companies.add(c);
        State.Department d = new State.Department();
        d.departmentSpecID = state.nextId();
        d.oIdentifyID = c.oIdentifyID;
        d.name = "管理部";
        state.departments.add(d);
        State.Project p = new State.Project();
        p.projectID = state.nextId();
        p.oIdentifyID = c.oIdentifyID;
        p.name = c.shortName;
        p.projectType = "SECURITY";
        state.projects.add(p);
        State.Group g = new State.Group();
        g.departmentGroupID = state.nextId();
        g.projectID = p.projectID;
        g.level = 1;
        g.name = "默认组";
        state.groups.add(g);
        State.Membership m = new State.Membership();
        m.oIdentifyID = c.oIdentifyID;
        m.departmentSpecID = d.departmentSpecID;
        m.roleSpecKey = "GMANAGER";
        State.GroupRole gr = new State.GroupRole();
        gr.departmentGroupID = g.departmentGroupID;
        gr.roleSpecKey = "GMANAGER";
        m.groups.add(gr);
        State.Account a = r.account;
        a.memberships.add(m);
        a.quit = false;
        String manager = r.str("GManagerName");
        if (!manager.isEmpty() && (a.name == null || a.name.isEmpty())) a.name = manager;
        return Reply.ok("公司创建成功");
    }

    /** The company's membership; it stays unpaid (IsVip "F") unless the state says otherwise. */
    static Map<String, Object> companyBuyVipInfo(Request r) {
        State.Company c = r.state.company(r.needCompany().oIdentifyID);
        List<Object> plans = new ArrayList<>();
        for (State.VipPlan p : r.state.vipPlans) {
            plans.add(obj("VipInfoID", p.vipInfoID, "Days", p.days, "Price", p.price));
        }
        return Reply.ok("", "CompanyInfo", obj("OrganizationID", c.oIdentifyID, "OrganizationIdentifierID", c.oIdentifyID,
                        "OrganizationCode", c.organizationCode, "Type", c.organizationType, "ShortName", c.shortName,
                        "Name", c.name, "Logo", Reply.nz(c.logo), "LogoUrl", "", "IsVip", c.isVip,
                        "VipDeadline", Reply.nz(c.vipDeadline), "Status", "NORMAL"),
                "VIPInfoList", plans);
    }

    static Map<String, Object> bannerList(Request r) {
        String bannerFor = r.str("BannerFor");
        List<Object> list = new ArrayList<>();
        int index = 0;
        for (State.Banner b : r.state.banners) {
            list.add(obj("BannerFor", bannerFor, "BannerPlatformIDs", "2", "Intro", b.intro, "SortIndex", index++,
                    "JumpParam1", "", "JumpParam2", "", "JumpParam3", "", "BannerAppID", 0, "JumpType", b.jumpType,
                    "BannerID", b.bannerID, "Image", r.fileUrl(b.fileNo), "Url", b.url));
        }
        return Reply.ok("", "Total", list.size(), "BannerList", list);
    }
}
