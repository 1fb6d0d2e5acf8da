/*
 * Loads payment templates for one represented company, or, when UserData.isBSSON is set, for each
 * company in UserData.listBSSON one request after another, and publishes the result as StateFlows.
 * In the multi-company mode, the success and error callbacks of getTemplates advance
 * positiveStatusCount and call getRestBSSONTemplates for the next index, adding results to
 * listTemplatesBSSON until the last company answers. The collected list becomes listTemplatesRaw,
 * and filterTemplates narrows it by text and passes it through addCompanyNames before it is
 * emitted. Rename and delete act on the template stored by setTemplateForEdit, and both reload
 * through initGetTemplates when they succeed.
 */
package com.alvobex.dsk_smart_business.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.alvobex.dsk_smart_business.data.local.TemplatesListState
import com.alvobex.dsk_smart_business.data.local.UserData
import com.alvobex.dsk_smart_business.data.remote.client.TemplatesClient
import com.alvobex.dsk_smart_business.data.remote.model.PaymentTemplate
import com.alvobex.dsk_smart_business.data.remote.utils.OneTimeEvent
import com.alvobex.dsk_smart_business.data.remote.utils.ResponseHelper
import com.alvobex.dsk_smart_business.data.remote.utils.request
import com.alvobex.dsk_smart_business.main.BusinessApplication
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TemplatesListViewModel(
    private val client: TemplatesClient
) : ViewModel() {

    companion object {
        const val TAG = "TemplatesListViewModel"

        /**
         * Builds the view model with the templates client from the application container. The !!
         * throws if that client is still null when the view model is created.
         */
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                modelClass: Class<T>,
                extras: CreationExtras
            ): T {
                val client = BusinessApplication.appContainer.templatesListClient!!
                return TemplatesListViewModel(client) as T
            }
        }
    }

    private val _stateFlowLoading = MutableStateFlow(true)
    val stateFlowLoading = _stateFlowLoading.asStateFlow()

    private val _stateFlowScreenState = MutableStateFlow(TemplatesListState.LOADING)
    val stateFlowScreenState = _stateFlowScreenState.asStateFlow()

    private val _stateFlowTemplates = MutableStateFlow<List<PaymentTemplate>>(emptyList())
    val stateFlowTemplates = _stateFlowTemplates.asStateFlow()

    /**
     * The initial value is flagged as handled. Only rename results assign new, unhandled events.
     */
    private val _stateFlowRenameTemplateToast = MutableStateFlow(
        OneTimeEvent("success").apply { hasBeenHandled = true }
    )
    val stateFlowRenameTemplateToast = _stateFlowRenameTemplateToast.asStateFlow()

    // Starts completed so the first cancel() has nothing to stop
    private var job: Job = Job().apply { complete() }
    /**
     * Unfiltered templates from the last finished load. filterTemplates always starts from this
     * list, so changing the filter text never needs a new request.
     */
    private var listTemplatesRaw = listOf<PaymentTemplate>()
    /**
     * Collects results across one multi-company chain of requests. initGetTemplates resets it
     * before a chain starts.
     */
    private var listTemplatesBSSON = listOf<PaymentTemplate>()
    /**
     * Counts failed companies in the current chain. If it reaches listBSSON.size, every company
     * failed.
     */
    private var errorTemplatesCount = 0
    /**
     * Counts companies that have answered in the current chain, whether with success or error. It
     * is therefore also the index of the next company to fetch.
     */
    private var positiveStatusCount = 0
    /**
     * The last filter text, reapplied after every reload.
     */
    private var mTextFilter = ""

    private var mIsClickAvailable = true
    private var templateForEdit: PaymentTemplate? = null


    /**
     * Resets the chain counters and starts at company index 0. With an empty listBSSON, no request
     * is made and the screen goes straight to NO_TEMPLATES.
     */
    fun initGetTemplates(){
        if (UserData.isBSSON){
            listTemplatesBSSON = listOf()
            positiveStatusCount = 0
            errorTemplatesCount = 0
            if (UserData.listBSSON.isNotEmpty()) {
                getTemplates(UserData.listBSSON[0].representedCompanyClientNumber)
            } else {
                _stateFlowScreenState.value = TemplatesListState.NO_TEMPLATES
                _stateFlowLoading.value = false
            }
        } else {
            getTemplates(UserData.representedCompanyClientNumber)
        }
    }

    fun getTemplates(representedCompanyClientNumber: String) {
        _stateFlowLoading.value = true
        job.cancel()
        job = viewModelScope.request {
            ResponseHelper.handleResponse(
                client.getTemplates(representedCompanyClientNumber),
                { responseModel ->
                    if (UserData.isBSSON){
                        //handle All company
                        positiveStatusCount++

                        responseModel.listTemplates.forEach {
                            // The counter was just incremented, so positiveStatusCount-1 is the
                            // index of the company this response belongs to. For the first
                            // response the count becomes 1, which gives index 0.
                            it.companyNumber = UserData.listBSSON[positiveStatusCount-1].representedCompanyClientNumber
                        }
                        // Example with 3 companies: responses one and two append their templates
                        // and fetch indexes 1 and 2. The third response reaches the else branch
                        // and publishes the whole list.
                        if (positiveStatusCount < UserData.listBSSON.size){
                            listTemplatesBSSON = listTemplatesBSSON + responseModel.listTemplates
                            getRestBSSONTemplates()
                        } else {
                            _stateFlowLoading.value = false
                            listTemplatesBSSON = listTemplatesBSSON + responseModel.listTemplates
                            listTemplatesRaw = listTemplatesBSSON
                            filterTemplates(mTextFilter)
                            positiveStatusCount = 0
                            errorTemplatesCount = 0
                        }

                    } else {
                        responseModel.listTemplates.forEach {
                            it.companyNumber = UserData.representedCompanyClientNumber
                        }
                        _stateFlowLoading.value = false
                        listTemplatesRaw = responseModel.listTemplates
                        filterTemplates(mTextFilter)
                    }
                },
                {
                    if (UserData.isBSSON){
                        // Errors also advance positiveStatusCount, so a failed company is skipped
                        // and the chain continues with the next one.
                        errorTemplatesCount++
                        positiveStatusCount++
                        if (positiveStatusCount < UserData.listBSSON.size){
                            getRestBSSONTemplates()
                        } else if (errorTemplatesCount == UserData.listBSSON.size){
                            _stateFlowScreenState.value = TemplatesListState.SERVER_ERROR
                            _stateFlowLoading.value = false
                            errorTemplatesCount = 0
                            positiveStatusCount = 0
                        } else if (UserData.listBSSON.isEmpty()){
                            _stateFlowScreenState.value = TemplatesListState.SERVER_ERROR
                            _stateFlowLoading.value = false
                            errorTemplatesCount = 0
                            positiveStatusCount = 0
                        } else {
                            // The last company failed but at least one earlier company succeeded.
                            // The templates collected so far are shown.
                            listTemplatesRaw = listTemplatesBSSON
                            filterTemplates(mTextFilter)
                            _stateFlowLoading.value = false
                            errorTemplatesCount = 0
                            positiveStatusCount = 0
                        }
                    } else {
                        _stateFlowScreenState.value = TemplatesListState.SERVER_ERROR
                        _stateFlowLoading.value = false
                    }

                }
            )
        }
    }

    fun getRestBSSONTemplates(){
        // Uses positiveStatusCount as the index of the next company. It must already have been
        // incremented for the answer that was just received.
        getTemplates(UserData.listBSSON[positiveStatusCount].representedCompanyClientNumber)
    }

    fun setTemplateForEdit(model: PaymentTemplate) {
        templateForEdit = model
    }

    private fun clearTemplateForEdit() {
        templateForEdit = null
    }

    fun getTemplateForEditName(): String {
        // Returns an empty name when no template is selected.
        return templateForEdit?.templateName ?: run { "" }
    }

    fun initRenameTemplate(textName: String) {
        // Does nothing if no template is selected. The selection is cleared as soon as the client
        // call returns, while the captured template stays usable inside the callbacks.
        templateForEdit?.let { template ->
            viewModelScope.request {
                ResponseHelper.handleResponse(
                    client.postRenameTemplate(
                        representedCompany = template.companyNumber,
                        templateType = template.templateType,
                        templateSubtype = template.templateSubtype,
                        templateNumber = template.templateNumber,
                        newName = textName
                    ).also { clearTemplateForEdit() },
                    { responseModel ->
                        _stateFlowRenameTemplateToast.value = OneTimeEvent("success")
                        // Reloads every template so that the new name appears in the list.
                        initGetTemplates()
                    },
                    {
                        _stateFlowRenameTemplateToast.value = OneTimeEvent("error")
                    }
                )
            }
        }
    }

    fun initDeleteTemplate() {
        // Only a success callback is passed, so a failed delete changes no published state. The
        // selection is still cleared.
        templateForEdit?.let { template ->
            viewModelScope.request {
                ResponseHelper.handleResponse(
                    client.postDeleteTemplate(
                        representedCompany = template.companyNumber,
                        customerIdTemplate = template.customerIdTemplateCreator,
                        templateType = template.templateType,
                        templateSubtype = template.templateSubtype,
                        templateNumber = template.templateNumber,
                    ).also { clearTemplateForEdit() },
                    { responseModel ->
                        initGetTemplates()
                    }
                )
            }
        }
    }

    fun filterTemplates(text: String) {
        mTextFilter = text
        // A case-insensitive substring match on templateName or beneficentName. Each side is
        // lowercased before the comparison.
        val filteredList = listTemplatesRaw.filter { template ->
            template.templateName.lowercase().contains(mTextFilter.lowercase()) ||
                    template.beneficentName.lowercase().contains(mTextFilter.lowercase())
        }
        val listWithNames = addCompanyNames(filteredList)
        _stateFlowTemplates.value = listWithNames
        // An empty result gives FILTER_NO_TEMPLATES, even when the raw list itself was already
        // empty.
        if (listWithNames.isNotEmpty()){
            _stateFlowScreenState.value = TemplatesListState.LIST_TEMPLATES
        } else {
            _stateFlowScreenState.value = TemplatesListState.FILTER_NO_TEMPLATES
        }
    }

    private fun addCompanyNames(listTemplates: List<PaymentTemplate>): List<PaymentTemplate> {
        // groupBy keeps keys in the order they first appear and keeps the order inside each group.
        // Companies ordered A, B, A therefore come out as A, A, B.
        val groupedTemplates: Map<String, List<PaymentTemplate>> = listTemplates.groupBy { it.companyNumber }
        val updatedList: MutableList<PaymentTemplate> = mutableListOf()
        for ((key, value) in groupedTemplates) {
            val updatedSublist: MutableList<PaymentTemplate> = value.toMutableList()
            val matchingCompany = UserData.listBSSON.firstOrNull { it.representedCompanyClientNumber == key }
            if (matchingCompany != null) {
                // Only the first template of each company group gets companyName, through copy.
                // The rest of the group is left unchanged. Companies not found in listBSSON get no
                // name.
                updatedSublist[0] = value[0].copy(companyName = matchingCompany.representedCompanyName)
            }
            updatedList.addAll(updatedSublist)
        }
        return updatedList
    }

}
