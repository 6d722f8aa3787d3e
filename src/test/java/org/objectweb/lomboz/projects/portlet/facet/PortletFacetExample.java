package org.objectweb.lomboz.projects.portlet.facet;

import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.eclipse.wst.common.componentcore.datamodel.properties.IFacetDataModelProperties;
import org.eclipse.wst.common.frameworks.datamodel.IDataModel;
import org.eclipse.wst.common.project.facet.core.IProjectFacetVersion;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * Does the part of Eclipse WTP's faceted project framework, which no registry serves as a runnable
 * IDE: starts the Eclipse runtime in-process (JDT's name checks need its workspace), creates the
 * model through the facet's config factory as WTP does, sets the portlet properties from the
 * arguments and prints what validateProperty says of each. A sixth argument, a facet version,
 * goes through a plain stand-in for the IProjectFacetVersion that WTP's facet registry would give.
 * Arguments: [name [class [package [container [struts [facet version]]]]]]
 */
public class PortletFacetExample {

	static final String[] PROPERTIES = { IPortletFacetInstallDataModelProperties.PORTLET_NAME,
			IPortletFacetInstallDataModelProperties.PORTLET_CLASS, IPortletFacetInstallDataModelProperties.PORTLET_PACKAGE,
			IPortletFacetInstallDataModelProperties.PORTLET_CONTAINER, IPortletFacetInstallDataModelProperties.PORTLET_STRUTS };

	/** Bundles of the runtime, each named by a class of its jar, in the order they start. */
	static final Class[] BUNDLES = { org.eclipse.core.runtime.IStatus.class, org.eclipse.core.runtime.IExtensionRegistry.class,
			org.eclipse.core.runtime.preferences.IEclipsePreferences.class, org.eclipse.core.runtime.jobs.Job.class,
			org.eclipse.core.runtime.content.IContentTypeManager.class, org.eclipse.equinox.app.IApplication.class,
			org.eclipse.core.runtime.Platform.class, org.eclipse.core.filesystem.EFS.class,
			org.eclipse.core.expressions.Expression.class, org.eclipse.core.resources.ResourcesPlugin.class };

	/** Starts the Eclipse runtime with an open workspace; does nothing when it already runs. */
	public static synchronized void startRuntime() throws Exception {
		if (EclipseStarter.isRunning()) {
			return;
		}
		Map properties = new HashMap();
		properties.put("osgi.instance.area", Files.createTempDirectory("workspace").toUri().toString());
		properties.put("osgi.configuration.area", Files.createTempDirectory("configuration").toUri().toString());
		properties.put("osgi.parentClassloader", "fwk");
		properties.put("org.osgi.framework.bootdelegation", "*");
		properties.put("org.osgi.framework.executionenvironment",
				"OSGi/Minimum-1.0,OSGi/Minimum-1.1,CDC-1.0/Foundation-1.0,J2SE-1.3,J2SE-1.4,J2SE-1.5");
		properties.put("org.osgi.framework.system.packages",
				"javax.xml.parsers,org.xml.sax,org.xml.sax.ext,org.xml.sax.helpers,org.w3c.dom");
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		Bundle[] bundles = new Bundle[BUNDLES.length];
		for (int i = 0; i < BUNDLES.length; i++) {
			bundles[i] = context.installBundle(BUNDLES[i].getProtectionDomain().getCodeSource().getLocation().toString());
		}
		for (int i = 0; i < bundles.length; i++) {
			if (bundles[i].getHeaders().get("Bundle-Activator") != null) {
				bundles[i].start();
			}
		}
	}

	/** A stand-in for the facet version that WTP's facet registry would hand in. */
	static IProjectFacetVersion facetVersion(final String version) {
		return (IProjectFacetVersion) Proxy.newProxyInstance(IProjectFacetVersion.class.getClassLoader(),
				new Class[] { IProjectFacetVersion.class }, (proxy, method, args) -> {
					if (method.getName().equals("getVersionString")) {
						return version;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	public static void main(String[] args) throws Exception {
		startRuntime();
		try {
			PortletFacetInstallDataModelProvider provider = new PortletFacetInstallDataModelProvider();
			IDataModel model = (IDataModel) provider.create();
			for (int i = 0; i < PROPERTIES.length && i < args.length; i++) {
				model.setProperty(PROPERTIES[i], i == 4 ? (Object) Boolean.valueOf(args[i]) : args[i]);
			}
			System.out.println("FACET_ID: " + model.getStringProperty(IFacetDataModelProperties.FACET_ID));
			for (int i = 0; i < PROPERTIES.length; i++) {
				System.out.println(PROPERTIES[i] + " = " + model.getProperty(PROPERTIES[i]) + ": "
						+ model.validateProperty(PROPERTIES[i]).getMessage());
			}
			if (args.length > 5) {
				System.out.println("J2EE version of facet version " + args[5] + ": "
						+ provider.convertFacetVersionToJ2EEVersion(facetVersion(args[5])));
			}
		} finally {
			EclipseStarter.shutdown();
		}
	}
}
