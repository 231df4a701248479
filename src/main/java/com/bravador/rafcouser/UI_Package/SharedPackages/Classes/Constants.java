/*
 * Holds app-wide values as static fields: integer request codes, operation names, order status
 * strings, preference keys, and a few mutable globals such as the login flag, the cart list and
 * the language code. Any class can read them, and the non-final ones can be changed from anywhere
 * in the process.
 */
package com.bravador.rafcouser.UI_Package.SharedPackages.Classes;

import com.bravador.rafcouser.UI_Package.SharedPackages.Classes.DatabasePackage.ProductTable;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    /**
     * Not final, so every reader sees the last value written by any caller, with no
     * synchronization.
     */
    public static boolean isLogin = false;
    public static int editProfile = 5;
    public static final int permission_read_data = 789;
    public static final int permission_write_data = 788;
    public static final int permission_camera_code = 786;
    public static final int GALLERY = 3;
    public static final int CAMERA = 2;
    public static final int ONLINE_PAYMENT = 100;
    public static final int ADDRESS = 101;
    public static final int PAYMENTWAY = 103;


    /**
     * Operations are named by strings and matched by value, so each name must stay distinct from
     * the others.
     */
    public static final String INSERT = "INSERT";
    public static final String RETRIEVE = "RETRIEVE";
    public static final String DELETE = "DELETE";
    public static final String DELETE_ALL = "DELETE_ALL";
    public static final String SUM = "SUM";


    /**
     * Sent as the language argument of the contact info request in ContactInfoHelper, so changing
     * it changes the language of the data fetched after that.
     */
    public static String Localization="ar";
    public static String BearerTag="Bearer ";
    public static String UserdataTag="userObject";
    public static String phoneNumberTag="phoneNumber";
    public static String GetSUMQuantity="GetSUMQuantity";
    public static String SUMQuantity="SUMQuantity";
    /**
     * One list shared for the whole process, so adding to it or clearing it is seen by every class
     * that reads the cart.
     */
    public static List<ProductTable> productCartList=new ArrayList<>();
    public static int FragmentID;
    public static boolean onChat=false;

    public static String FragmentTag="fragmentName";


    /**
     * Order status values, kept as plain strings that are compared by their text.
     */
    public static String pending="pending";
    public static String accepted="accepted";
    public static String shipped="shipped";
    public static String completed="completed";
    public static String cancellation_request="cancellation_request";
    public static String cancelled="cancelled";
    public static String contacted="contacted";




    /**
     * Package-private, so only classes in this package can read these preference keys.
     */
    static final String SHARED_PREF_NAME = "Rafco_User";
    static final String LOGIN_STATUS = "Login_Status";
    static final String LANGUAGE_TYPE="Language_Type";

    static final String USER_TAG = "UserData";

}
