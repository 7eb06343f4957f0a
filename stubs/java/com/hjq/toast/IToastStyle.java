// Stands for the hjq Toast library's style interface.
package com.hjq.toast;

public interface IToastStyle {
}
