/*
 * Stores app settings and the logged-in user's details in the private SharedPreferences file named
 * by PREF_NAME. putValue and getValue pick the typed editor call or getter from the runtime type
 * of the value or default, and the named getters and setters are thin wrappers over them. Head
 * image and name are stored per user, under keys prefixed with the saved user id, and read back
 * only while that id is stored. Every write goes through EditorCommitter, which prefers the
 * asynchronous apply() and falls back to commit().
 */
package cn.melvorio.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import cn.melvorio.model.Constant;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

public class PrefUtils {
    public static final String PREF_NAME = "teacher_hou";

    /**
     * Strings, ints, booleans, floats and longs keep their type. Any other object is stored as its
     * toString() text, and a null object reaches that branch and throws NullPointerException.
     */
    public static void putValue(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }

        EditorCommitter.commitEditor(editor);
    }

    /**
     * The default both supplies the fallback and selects the getter, so it must match the stored
     * type: reading a stored String with an Integer default throws ClassCastException. A null
     * default, or one of any other type, returns null without reading.
     */
    public static Object getValue(Context context, String key,
                                  Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void removeValue(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.remove(key);
        EditorCommitter.commitEditor(editor);
    }

    public static void clearAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.clear();
        EditorCommitter.commitEditor(editor);
    }

    public static boolean hasKey(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getAll();
    }

    /**
     * Besides persisting, updates the static Constant.UUID and Constant.UUROLE, which other code,
     * such as the OSS token cache lookup, reads directly.
     */
    public static void saveUser(Context context, String userId, int role) {
        putValue(context, "user_id", userId);
        putValue(context, "user_role", role);
        Constant.UUID = userId;
        Constant.UUROLE = role;
    }

    public static void saveImToken(Context context, String imToken) {
        putValue(context, "nim_im_token", imToken);
    }

    /**
     * Keys are the stored user id plus a suffix, e.g. user id 42 gives 42head_image and
     * 42user_name. With no user id saved they are plain head_image and user_name.
     */
    public static void saveHeadAndName(Context context, String image, String name) {
        String imageKey = String.valueOf(PrefUtils.getUserId(context) + "head_image");
        String nameKey = String.valueOf(PrefUtils.getUserId(context) + "user_name");

        putValue(context, imageKey, image);
        putValue(context, nameKey, name);
    }

    public static String getUserName(Context context) {
        String un = "user_name";
        String userName = String.valueOf(PrefUtils.getUserId(context) + un);
        // Returns "" when no name is stored for the current user id.
        return String.valueOf(getValue(context, userName, ""));

    }

    public static String getHeadImage(Context context) {
        String ha = "head_image";
        String headImage = String.valueOf(PrefUtils.getUserId(context) + ha);
        return String.valueOf(getValue(context, headImage, ""));
    }

    public static String getUserId(Context context) {
        return String.valueOf(getValue(context, "user_id", ""));
    }

    public static String getImToken(Context context) {
        return String.valueOf(getValue(context, "nim_im_token", ""));
    }

    /**
     * The cast unboxes the Integer that getInt returns; -1 means no role has been saved.
     */
    public static int getUserRole(Context context) {
        return (int) getValue(context, "user_role", -1);
    }

    public static boolean isFirstInApp(Context context) {
        // Stays true until setNotFirstInApp writes false.
        return (boolean) getValue(context, "first_in_app", true);
    }

    public static void setNotFirstInApp(Context context) {
        putValue(context, "first_in_app", false);
    }

    public static String getLastAppVersion(Context context) {
        // Falls back to 1.0.0 when no version has been stored.
        return (String) getValue(context, "last_app_version", "1.0.0");
    }

    public static void setLastAppVersion(Context context, String version) {
        putValue(context, "last_app_version", version);
    }

    /**
     * Kept under its own key, so a role chosen before login doesn't overwrite user_role.
     */
    public static int getNotLoginUserRole(Context context) {
        return (int) getValue(context, "not_login_user_role", -1);
    }

    public static void setNotLoginUserRole(Context context, int role) {
        putValue(context, "not_login_user_role", role);
    }

    /**
     * 优先通过反射调用 apply()，不可用或调用失败时使用 commit()
     */
    private static class EditorCommitter {
        /**
         * Looked up once, when EditorCommitter is first used; it is null if Editor has no apply().
         */
        private static final Method applyMethod = findApplyMethod();


        private static Method findApplyMethod() {
            try {
                Class<Editor> cls = Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }


        /**
         * apply() schedules the write and returns at once, while commit() writes synchronously and
         * its boolean result is ignored here. Any reflection failure drops through to commit(), so
         * the edit is still written.
         */
        public static void commitEditor(Editor editor) {
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    // Returning here keeps the same edit from also being committed.
                    return;
                } catch (IllegalArgumentException unused) {
                    // fall through
                } catch (IllegalAccessException unused) {
                    // fall through
                } catch (InvocationTargetException unused) {
                    // fall through
                }
            }
            editor.commit();
        }
    }

}
