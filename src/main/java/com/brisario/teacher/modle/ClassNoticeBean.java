/*
 * Declares ClassNoticeBean with no fields or methods, so instances carry no data.
 */
package com.brisario.teacher.modle;

public class ClassNoticeBean {
}
