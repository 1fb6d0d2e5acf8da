/*
 * Extension functions on CoroutineScope that launch coroutines collecting the error, server-error,
 * loading and session-expired streams held by ExceptionHandler and ResponseHelper, and turn each
 * value into a UI reaction. collectMainStateFlows starts four collectors together and reports
 * errors through ErrorAlert dialogs and the shared progress dialog. collectNetworkError and
 * collectSessionExpired each start one collector and return its Job so the caller can cancel it.
 * Error handlers finish by calling ResponseHelper.cancelLoading.
 */
package com.alvobex.dsk_smart_business.main

import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.alvobex.dsk_smart_business.BusinessActivity
import com.alvobex.dsk_smart_business.R
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.utils.ExceptionHandler
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.utils.handleOneTimeEvent
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun CoroutineScope.collectMainStateFlows(context: Context, fragmentManager: FragmentManager){

    launch {
        ExceptionHandler.stateFlowError.collect { it.handleOneTimeEvent {throwable->
            if (throwable is IOException) {
                ErrorAlert(context,fragmentManager).showOnErrorAlert(context.getString(R.string.communication_error))
            } else {
                throwable.printStackTrace()
                ErrorAlert(context,fragmentManager).showOnErrorAlert(throwable.javaClass.simpleName)
            }
            ResponseHelper.cancelLoading()
        } }
    }
    launch {
        ResponseHelper.stateFlowServerError.collect { it.handleOneTimeEvent {response->
            ErrorAlert(context,fragmentManager).showServerError(response.error.code, response.error.message)
            ResponseHelper.cancelLoading()
        } }
    }

    launch {
        ResponseHelper.stateFlowLoading.collect {
            // True shows and false hides the single progress dialog owned by the application
            // container.
            if (it) BusinessApplication.appContainer.pDialog.showProgressDialog(context)
            else BusinessApplication.appContainer.pDialog.hideProgressDialog()
        }
    }

    launch {
        ResponseHelper.stateFlowSessionExpired.collect {
            if(it){
                (context as BusinessActivity).exitSession(UserData.shouldReinstall, UserData.sessionExpiredMessage)
                ResponseHelper.resetSessionStateFlow()
            }
        }
    }


}

fun CoroutineScope.collectNetworkError(context: Context, textViewForError: TextView, unit: ()->Unit): Job =
    launch {
        ExceptionHandler.stateFlowError.collect {
            it.handleOneTimeEvent { throwable ->
                if (throwable is IOException) {
                    textViewForError.text = context.getString(R.string.communication_error)
                } else {
                    throwable.printStackTrace()
                    textViewForError.text = throwable.javaClass.simpleName
                }
                // The callback runs after the text is set, in both branches.
                unit()
            }
        }
    }

fun CoroutineScope.collectSessionExpired(context: Context): Job =
    launch {
        ResponseHelper.stateFlowSessionExpired.collect{
            if(it){
                (context as BusinessActivity).exitSession(UserData.shouldReinstall, UserData.sessionExpiredMessage)
                ResponseHelper.resetSessionStateFlow()
            }
        }
    }
