package jp.co.dradanor.Snapeee;

/**
 * Automatically generated file. Do not modify!
 */
public final class Manifest {
    public static final class permission {
        /**
         * Full permission name built from the app package; it must match the permission the
         * manifest declares, or push messages are not delivered.
         */
        public static final String C2D_MESSAGE="jp.co.dradanor.Snapeee.permission.C2D_MESSAGE";
    }
}
