/*
 * Contract for printing an order receipt, reporting the outcome as a boolean.
 */
package com.zaldetor.vendr.domain.usecases

import com.zaldetor.vendr.domain.model.PrintCupomParamsModel

interface GetPrinterCupomUseCase {
    fun printCupom(printCupomParamsModel: PrintCupomParamsModel):Boolean
}
