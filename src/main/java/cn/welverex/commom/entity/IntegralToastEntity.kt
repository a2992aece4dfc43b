/*
 * Carries a toast's show flag, rule type and text, all non-null.
 */
package cn.welverex.commom.entity

data class IntegralToastEntity(
        val isShow: Int,
        val ruleType: Int,
        val toastContent: String
)
