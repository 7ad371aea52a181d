package cn.melvorio.model;

/**
 * A teacher's base form as the server answers it. No caller reads a member of it.
 */
public class TeacherBaseForm {

    public TeacherBaseForm() {
    }
}
