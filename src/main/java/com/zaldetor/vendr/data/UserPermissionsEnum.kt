/*
 * Declares two permission constants, FuncApp and FuncAutoAtendimento.
 */
package com.zaldetor.vendr.data

enum class UserPermissionsEnum {
    FuncApp,
    FuncAutoAtendimento
}
