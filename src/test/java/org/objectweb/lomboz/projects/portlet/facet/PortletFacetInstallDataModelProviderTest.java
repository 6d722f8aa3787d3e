/*
 * Checks the portlet facet data model against a live Eclipse runtime, which starts once for the
 * class through PortletFacetExample.startRuntime. Each test gets a fresh provider and model, so
 * values set in one test never reach another. Most tests set a property and read the severity or
 * message that validateProperty returns, covering defaults, name, class and package rules, the
 * container choice and the Struts option whose result depends on the container. The last test
 * passes a proxy facet version to the provider's J2EE version conversion.
 */
package org.objectweb.lomboz.projects.portlet.facet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class PortletFacetInstallDataModelProviderTest implements IPortletFacetInstallDataModelProperties {

	private PortletFacetInstallDataModelProvider provider;
	private IDataModel model;

	/**
	 * Static, so it runs once before every test in the class; it reuses the shared starter, which
	 * returns early if the runtime already runs.
	 */
	@BeforeClass
	public static void startRuntime() throws Exception {
		PortletFacetExample.startRuntime();
	}

	@Before
	public void createModel() {
		provider = new PortletFacetInstallDataModelProvider();
		model = (IDataModel) provider.create();
	}

	/**
	 * Validates only the property just set and keeps the value in the model, so later steps of a
	 * test see it.
	 */
	private int severity(String property, Object value) {
		model.setProperty(property, value);
		return model.validateProperty(property).getSeverity();
	}

	@Test
	public void createdModelCarriesFacetIdAndRegistersPortletKeysBesideTheHosts() {
		assertEquals(provider.getFacetID(), model.getStringProperty(FACET_ID));
		String[] names = { ADD_TO_EAR, PORTLET_NAME, PORTLET_CLASS, PORTLET_PACKAGE, PORTLET_CONTAINER, PORTLET_STRUTS };
		for (int i = 0; i < names.length; i++) {
			assertTrue(names[i], model.isProperty(names[i]));
		}
	}

	@Test
	public void defaults() {
		assertEquals(Boolean.FALSE, model.getProperty(ADD_TO_EAR));
		assertEquals("A simple portlet", model.getProperty(PORTLET_DESCRIPTION));
		assertEquals("SimplePortlet", model.getProperty(PORTLET_NAME));
		assertEquals("SimplePortlet", model.getProperty(PORTLET_CLASS));
		assertEquals("org.objectweb.lomboz.sample", model.getProperty(PORTLET_PACKAGE));
		assertEquals(IPortletFacetConstants.GENERIC, model.getProperty(PORTLET_CONTAINER));
		assertEquals(Boolean.FALSE, model.getProperty(PORTLET_STRUTS));
		assertEquals(Boolean.TRUE, model.getProperty(PORTLET_VIEW_MODE));
		assertEquals(Boolean.TRUE, model.getProperty(PORTLET_INIT_STUB));
		assertEquals(Boolean.TRUE, model.getProperty(PORTLET_CONTEXT));
	}

	@Test
	public void portletName() {
		assertEquals(IStatus.OK, severity(PORTLET_NAME, "MyPortlet"));
		// Checked by message rather than severity: a name of one space is expected to give the
		// blank-value text.
		model.setProperty(PORTLET_NAME, " ");
		assertEquals("Cannot be left blank", model.validateProperty(PORTLET_NAME).getMessage());
		assertEquals(IStatus.ERROR, severity(PORTLET_NAME, "1Portlet"));
	}

	@Test
	public void portletClass() {
		assertEquals(IStatus.OK, severity(PORTLET_CLASS, "MyPortlet"));
		assertEquals(IStatus.ERROR, severity(PORTLET_CLASS, "sample.MyPortlet"));
		assertEquals(IStatus.ERROR, severity(PORTLET_CLASS, "My-Portlet"));
		assertEquals(IStatus.WARNING, severity(PORTLET_CLASS, "myPortlet"));
	}

	@Test
	public void portletPackage() {
		assertEquals(IStatus.OK, severity(PORTLET_PACKAGE, "com.acme.portlets"));
		// Unlike the name, a blank package is expected to pass with OK.
		assertEquals(IStatus.OK, severity(PORTLET_PACKAGE, " "));
		assertEquals(IStatus.ERROR, severity(PORTLET_PACKAGE, "com..acme"));
		assertEquals(IStatus.WARNING, severity(PORTLET_PACKAGE, "Com.acme"));
	}

	@Test
	public void container() {
		assertEquals(IStatus.OK, severity(PORTLET_CONTAINER, IPortletFacetConstants.LIFERAY));
		assertEquals(IStatus.ERROR, severity(PORTLET_CONTAINER, "generic"));
	}

	@Test
	public void strutsDependsOnTheContainer() {
		assertEquals(IStatus.OK, severity(PORTLET_STRUTS, Boolean.FALSE));
		// Under the default GENERIC container, Struts true is an error; after switching to
		// EXOPLATFORM the same stored true validates OK without being set again.
		assertEquals(IStatus.ERROR, severity(PORTLET_STRUTS, Boolean.TRUE));
		model.setProperty(PORTLET_CONTAINER, IPortletFacetConstants.EXOPLATFORM);
		assertEquals(IStatus.OK, model.validateProperty(PORTLET_STRUTS).getSeverity());
	}

	@Test
	public void facetVersionMapsToJ2EEVersion() {
		// The proxy answers only getVersionString, so the conversion may call nothing else on it;
		// facet version "2.4" is expected to give 14.
		assertEquals(14, provider.convertFacetVersionToJ2EEVersion(PortletFacetExample.facetVersion("2.4")));
	}
}
