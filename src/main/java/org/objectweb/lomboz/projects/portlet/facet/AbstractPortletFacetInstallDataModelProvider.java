package org.objectweb.lomboz.projects.portlet.facet;

import org.eclipse.jst.j2ee.project.facet.J2EEModuleFacetInstallDataModelProvider;

/**
 * Base of the Portlet Module facet data model: a J2EE module facet install data model whose
 * FACET_ID is the facet identifier that the subclass names.
 */
public abstract class AbstractPortletFacetInstallDataModelProvider extends J2EEModuleFacetInstallDataModelProvider {

	/**
	 * @return the identifier of the facet this provider serves
	 */
	public abstract String getFacetID();

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.wst.common.frameworks.datamodel.AbstractDataModelProvider#getDefaultProperty(java.lang.String)
	 */
	public Object getDefaultProperty(String propertyName) {
		if (propertyName.equals(FACET_ID)) {
			return getFacetID();
		}
		return super.getDefaultProperty(propertyName);
	}
}
