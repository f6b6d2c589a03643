/*
 * Holds platform ID codes and three flavour checks that return fixed values. Only isOriginal
 * returns true, so ApiConfig always picks the ClientsWeb links. None of the checks reads the ID
 * constants.
 */
package com.jalneria.secol.global;

public class PlatformIDValues {

    //不同的平台ID
    public static final String PLATFORM_SHANGBANBAN = "10";
    public static final String PLATFORM_SHANGBANBAN_HUAWEI = "11";
    public static final String PLATFORM_SHANGBANBAN_XIAOMI = "12";
    public static final String PLATFORM_SHANGBANBAN_OPPO = "13";
    public static final String PLATFORM_SHANGBANBAN_VIVO= "14";
    public static final String PLATFORM_SHANGBANBAN_TENCENT= "15";

    public static boolean isShangbanban(){
        return false;
    }


    public static boolean isXincheng(){
        return false;
    }

    public static boolean isOriginal(){ //目前为默认的平台
        return true;
    }

}
