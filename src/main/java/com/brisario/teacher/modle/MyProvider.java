/*
 * Subclass of FileProvider that adds nothing; all behavior is inherited.
 */
package com.brisario.teacher.modle;

import androidx.core.content.FileProvider;

public class MyProvider extends FileProvider {
}
