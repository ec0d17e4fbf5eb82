package pelvemex.vn.lefttemplate;

/**
* Wrapper class for the information provided in the
* AndroidManifest.xml file.
*/
public final class Manifest
{
    /**
     * Wrapper class for "permission" elements
     */
    public static final class permission
    {
        /**
         * <p>Permission Id: com.guide.tips.pubgmobile.permission.C2D_MESSAGE</p>
         */
        public static final String C2D_MESSAGE = "com.guide.tips.pubgmobile.permission.C2D_MESSAGE";
    } // end class
} // end class
