package cn.melvorio.model.v2;

import cn.melvorio.model.SchoolData;

/**
 * A downloadable exam paper of the home feed: the same fields as one exam material.
 */
public class ExamPaper extends SchoolData {
}
