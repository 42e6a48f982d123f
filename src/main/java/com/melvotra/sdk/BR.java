/*
 * Integer ids for data-binding variables, one public constant per bindable name, numbered
 * consecutively from 0 to 82 with no gaps. Code that sets binding variables by id refers to these
 * constants. DataBinderMapperImpl.convertBrIdToString turns an id back into a name, but its lookup
 * holds only id 0, so every other id yields null.
 */
package com.melvotra.sdk;

public class BR {
    /**
     * Id 0 belongs to _all, the only entry in DataBinderMapperImpl.InnerBrLookup, so it is the one
     * id whose name convertBrIdToString returns.
     */
    public static final int _all = 0;

    /**
     * absoluteAdapterPosition, bindingAdapterPosition (11) and layoutPosition (41) are separate
     * ids, so setting one of these variables does not touch the others.
     */
    public static final int absoluteAdapterPosition = 1;

    public static final int additionalVariables = 2;

    public static final int allList = 3;

    public static final int analysesSharedViewModel = 4;

    public static final int badgeVisible = 5;

    public static final int bannerData = 6;

    public static final int bg1 = 7;

    public static final int bg2 = 8;

    public static final int bg3 = 9;

    public static final int bg4 = 10;

    public static final int bindingAdapterPosition = 11;

    public static final int btn = 12;

    public static final int btn1 = 13;

    public static final int btn2 = 14;

    public static final int cardItem = 15;

    public static final int check = 16;

    /**
     * The name colapseState is used exactly as spelled, with id 17; a variable spelled any other
     * way would need its own constant.
     */
    public static final int colapseState = 17;

    public static final int contents = 18;

    public static final int data = 19;

    public static final int dateTime = 20;

    public static final int description = 21;

    public static final int filter = 22;

    public static final int filterImage = 23;

    public static final int findCompleteVm = 24;

    public static final int findVm = 25;

    public static final int hasAccessToken = 26;

    public static final int header = 27;

    public static final int id = 28;

    public static final int image = 29;

    public static final int imageTemplate = 30;

    public static final int index = 31;

    public static final int info = 32;

    public static final int initScrapState = 33;

    public static final int inputModel = 34;

    public static final int isBadge = 35;

    public static final int isForce = 36;

    public static final int isScrapState = 37;

    public static final int item = 38;

    public static final int itemPosition = 39;

    public static final int itemView = 40;

    public static final int layoutPosition = 41;

    public static final int lifecycleOwner = 42;

    /**
     * listener, listener1 and listener2 take ids 43, 44 and 45; each is a distinct variable, and
     * they are not interchangeable.
     */
    public static final int listener = 43;

    public static final int listener1 = 44;

    public static final int listener2 = 45;

    public static final int location = 46;

    public static final int loginVM = 47;

    public static final int lottieView = 48;

    public static final int mainModel = 49;

    public static final int marginBottom = 50;

    public static final int marginTop = 51;

    public static final int message = 52;

    public static final int model = 53;

    public static final int myEmpty = 54;

    public static final int myList = 55;

    public static final int myTitle = 56;

    public static final int onClickExpand = 57;

    public static final int onClickScrap = 58;

    public static final int pageProperty = 59;

    public static final int phoneVm = 60;

    public static final int photoValueRes = 61;

    public static final int pointValue = 62;

    public static final int position = 63;

    public static final int questionTitle = 64;

    public static final int recaptchaType = 65;

    public static final int resetVm = 66;

    public static final int rootModel = 67;

    public static final int sort = 68;

    public static final int startModel = 69;

    public static final int state = 70;

    public static final int step1Vm = 71;

    public static final int text = 72;

    public static final int textValueRes = 73;

    public static final int title = 74;

    public static final int titleBar = 75;

    public static final int titleRes = 76;

    public static final int value = 77;

    public static final int viewModel = 78;

    public static final int visibleArrow = 79;

    public static final int visibleMy = 80;

    public static final int vm = 81;

    /**
     * 82 is the highest id, so a new constant takes 83 or later; every id in the table must stay
     * unique.
     */
    public static final int webModel = 82;
}
